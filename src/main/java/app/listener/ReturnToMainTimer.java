/*
 * CountDownTimer used as a one-shot delay that sends DailyRewardActivity back to the main screen
 * when it finishes.
 */
package app.listener;

import android.os.CountDownTimer;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;

/**
 * Short delay with no tick work. It calls returnToMain once, about 300 ms after start.
 */
public final class ReturnToMainTimer extends CountDownTimer {
    public final DailyRewardActivity activity;
    
    public ReturnToMainTimer(DailyRewardActivity activity) {
        // 300 ms total with 100 ms ticks, and onTick is empty.
        super(300L, 100L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // This runs once per start, on the thread that started the timer.
        this.activity.returnToMain();
    }
    
    @Override
    public final void onTick(long milis) {}
}
