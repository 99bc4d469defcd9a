/*
 * Draws a prize wheel and animates it to a chosen slice. setData supplies the slices and setRound
 * the number of full turns. startLuckyWheelWithTargetIndex runs a ValueAnimator that writes each
 * frame's value into angle and invalidates, so onDraw redraws every slice rotated by angle under a
 * fixed cursor. When the animation ends, the listener gets the index it was asked for, not one
 * read back from the angle. angle keeps its end value between spins and is the only state the spin
 * and the drawing share.
 */
package com.daltevio.ttssimpel.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily reward wheel. Item 0 starts at the top and the others follow clockwise, one equal
 * slice each. A spin turns the wheel round full turns plus the way to the target slice, which
 * then sits under the cursor at the top, and reports that slice's index to the listener.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    /**
     * Held as given, not copied, so later changes to the caller's list show on the next draw; an
     * empty list draws nothing at all, not even the cursor.
     */
    private List<WheelItem> items = new ArrayList<>();
    /**
     * Full turns per spin; it also sets the spin's length, at 1000 ms per turn.
     */
    private int round = 5;
    private LuckyRoundItemSelectedListener listener;
    /** Clockwise turn of the wheel in degrees; 0 puts the start of item 0 under the cursor. */
    public float angle = 0f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused bounds and path, so onDraw creates no new RectF or Path per frame.
     */
    private final RectF range = new RectF();
    private final Path cursor = new Path();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#5D4037"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        cursorPaint.setColor(Color.parseColor("#C62828"));
    }

    public void setData(List<WheelItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Spins round turns and stops with the middle of slice index under the cursor, e.g. with nine
     * slices of 40 degrees, index 2 stops at round * 360 + 260 degrees.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        // With eight slices of 45 degrees, round 5 and index 0, the end is 1800 + 360 - 22.5 =
        // 2137.5; onDraw then puts slice 0's middle at -90 + 2137.5 + 22.5 = 2070, which is 270
        // modulo 360, straight up.
        float target = round * 360f + 360f - (index + 0.5f) * sweep;
        // Starting from angle % 360 drops the turns left from the last spin, so every spin covers
        // round full turns plus the way to the target; the slices do not jump, because the drop is
        // a whole number of turns.
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, target);
        animator.setDuration(round * 1000L);
        // The decelerating curve makes the wheel slow into its stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) {
                    // Reports the requested index; the visible stop matches it only because target
                    // was computed from the same index.
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The wheel takes the smaller side inside the padding and is centred in the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A factor of 0.92 leaves about 8.7% of the radius free outside the rim, enough for the
        // cursor, which rises radius/12 (8.3%) above it: with size 300 the radius is 138 and the
        // cursor's top sits 149.5 from the centre, inside the 150 available.
        float radius = size / 2f * 0.92f;
        range.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        textPaint.setTextSize(radius / 7f);
        int iconSize = (int) (radius / 4f);

        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            // Canvas angles start at three o'clock; -90 moves the start of item 0 to the top.
            float start = -90f + angle + i * sweep;
            slicePaint.setColor(item.color);
            canvas.drawArc(range, start, sweep, true, slicePaint);

            double middle = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) (Math.cos(middle) * radius * 0.78f);
            float ty = cy + (float) (Math.sin(middle) * radius * 0.78f);
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // until the text's vertical middle sits on the point; with ascent -30 and descent 8
            // the baseline lands 11 px below ty.
            canvas.drawText(item.label, tx, ty - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);

            Drawable icon = ContextCompat.getDrawable(getContext(), item.iconRes);
            // A missing drawable skips only the icon; the slice and its label are still drawn.
            if (icon != null) {
                // Icons sit at half the radius and labels at 0.78 of it, both on the slice's
                // middle line.
                int ix = (int) (cx + Math.cos(middle) * radius * 0.5f);
                int iy = (int) (cy + Math.sin(middle) * radius * 0.5f);
                icon.setBounds(ix - iconSize / 2, iy - iconSize / 2, ix + iconSize / 2, iy + iconSize / 2);
                icon.draw(canvas);
            }
        }

        // The cursor stays still at the top and points down into the wheel.
        cursor.reset();
        // With radius 120 the base runs from cx - 12 to cx + 12, 10 px above the rim, and the tip
        // reaches 20 px inside it.
        cursor.moveTo(cx - radius / 10f, cy - radius - radius / 12f);
        cursor.lineTo(cx + radius / 10f, cy - radius - radius / 12f);
        cursor.lineTo(cx, cy - radius + radius / 6f);
        cursor.close();
        canvas.drawPath(cursor, cursorPaint);
    }
}
