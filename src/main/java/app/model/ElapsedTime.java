/*
 * Immutable holder of a duration as separate hour, minute and second fields.
 */
package app.model;

/**
 * A puzzle's time split into hours, minutes and seconds.
 */
public class ElapsedTime {
    public final int hours;
    public final int minutes;
    public final int seconds;

    /**
     * The values are stored as given, with no check of range.
     */
    public ElapsedTime(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }
}
