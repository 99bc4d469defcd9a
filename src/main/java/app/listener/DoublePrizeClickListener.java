/*
 * Declines the offer to double the daily prize. It stops the pending countdown, closes the offer
 * and returns to the main screen after ReturnToMainTimer's short delay.
 */
package app.listener;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.View;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;

import app.font.AppUtils;

/**
 * "No thanks" on the double-prize offer: the countdown to the ad stops, the offer closes and
 * ReturnToMainTimer returns to MainActivity.
 */
public final class DoublePrizeClickListener implements View.OnClickListener {
    public final DailyRewardActivity activity;
    public final CountDownTimer timer;
    public final AlertDialog dialog;

    public DoublePrizeClickListener(DailyRewardActivity activity, CountDownTimer timer, AlertDialog dialog) {
        this.activity = activity;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.playButtonSoundIfEnabled(activity);
        // Cancelling before the dismiss stops the countdown's onFinish from running later, after
        // the player has already declined.
        timer.cancel();
        dialog.dismiss();
        // A fresh timer is started; it calls returnToMain about 300 ms later.
        new ReturnToMainTimer(activity).start();
    }
}
