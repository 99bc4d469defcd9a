/*
 * Adds no behaviour to SeekBar; only the two-argument constructor used when inflating from a
 * layout exists.
 */
package com.daltevio.ttssimpel.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The seek bar of the font sheet's size rows (bottom_sheet_font).
 */
public class CustomSeekBar extends SeekBar {

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
