/*
 * Keeps a running time across stops: start shifts the base back by the stored milliseconds, and
 * stop measures the time since the base and writes it to preferences.
 */
package com.daltevio.ttssimpel.utilities;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * A chronometer that can be paused: stop keeps the elapsed milliseconds in timeWhenStopped and in
 * the "TIME" preferences under "time", and start goes on from there, so the time of a puzzle
 * survives leaving the screen.
 */
public class PusableChronometer extends Chronometer {
    public long timeWhenStopped;
    /**
     * Guards stop, so a stop without a preceding start does not measure from a stale base and
     * overwrite the saved time.
     */
    private boolean running;

    public PusableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeWhenStopped = context.getSharedPreferences("TIME", Context.MODE_PRIVATE).getLong("time", 0);
    }

    @Override
    public void start() {
        // With 90000 ms saved and elapsedRealtime at 1,000,000, the base becomes 910,000 and the
        // display resumes at 01:30.
        setBase(SystemClock.elapsedRealtime() - timeWhenStopped);
        running = true;
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        if (running) {
            running = false;
            timeWhenStopped = SystemClock.elapsedRealtime() - getBase();
            getContext().getSharedPreferences("TIME", Context.MODE_PRIVATE).edit().putLong("time", timeWhenStopped).apply();
        }
    }
}
