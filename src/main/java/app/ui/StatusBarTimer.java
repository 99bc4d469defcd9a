/*
 * A 300 ms countdown that ticks every 100 ms, with ticks that do nothing. On finish, it paints the
 * window status bar, mainRoot and mainTabs in the host activity with the settings fragment's
 * backgroundColor. The color is read at finish, so a newer pick made within those 300 ms is the
 * one shown.
 */
package app.ui;

import android.os.CountDownTimer;

import com.daltevio.ttssimpel.R;

public final class StatusBarTimer extends CountDownTimer {
    public final BackgroundColorListener listener;

    public StatusBarTimer(BackgroundColorListener listener) {
        super(300L, 100L);
        this.listener = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // requireActivity throws IllegalStateException if the fragment has been detached before
        // the timer finishes.
        listener.settings.requireActivity().getWindow().setStatusBarColor(listener.settings.backgroundColor);
        listener.settings.requireActivity().findViewById(R.id.mainRoot).setBackgroundColor(listener.settings.backgroundColor);
        listener.settings.requireActivity().findViewById(R.id.mainTabs).setBackgroundColor(listener.settings.backgroundColor);
    }
}
