/*
 * Plain holder for one wheel slice; the view reads label, iconRes and color, and every field is
 * public and mutable.
 */
package com.daltevio.ttssimpel.luckywheel;

/**
 * One slice of the wheel. label is drawn on the slice with the iconRes drawable, on the slice's
 * color (ARGB). type ("e" eye, "h" highlight, "p" points) and amount are read by the reward code.
 */
public class WheelItem {
    public String label;
    public String type;
    public int amount;
    public int iconRes;
    public int color;
}
