/*
 * Play button of the daily wheel. It disables itself and writes today's flag, then spins
 * LuckyWheelView to a random slice; WheelSelectionListener handles the result.
 */
package app.listener;

import android.view.View;
import android.widget.Button;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.luckywheel.LuckyWheelView;

import java.util.Random;

import app.font.AppUtils;

/**
 * Spins the wheel once to a random prize. Taking the spin marks today in "TTS", so MainActivity
 * does not open the wheel again until the next day.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final DailyRewardActivity activity;
    public final Button play;
    public final LuckyWheelView wheel;

    public PlayClickListener(DailyRewardActivity activity, Button play, LuckyWheelView wheel) {
        this.activity = activity;
        this.play = play;
        this.wheel = wheel;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.playButtonSoundIfEnabled(activity);
        // Disabling first stops a second tap from starting another spin.
        play.setEnabled(false);
        // apply writes in the background; the flag is set before the spin, so leaving mid-spin
        // still uses up the day.
        activity.prefs.edit().putBoolean(MainActivity.todayKey, false).apply();
        // nextInt gives 0 to size - 1, so wheelItems must not be empty. With 8 items the target is
        // 0 to 7.
        wheel.startLuckyWheelWithTargetIndex(new Random().nextInt(activity.wheelItems.size()));
    }
}
