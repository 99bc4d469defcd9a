/*
 * Counts down in a dialog before playing the daily reward ad. Every second the label is redrawn as
 * HTML with the seconds left, and after seven seconds the dialog is dismissed and the activity's
 * rewardData is shown.
 */
package app.listener;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.DailyRewardActivity;

public final class RewardCountdownTimer extends CountDownTimer {
   public final AlertDialog dialog;
   public final TextView label;
   /**
    * A one-element array shared with the creator, so the current second count is visible outside
    * the timer.
    */
   public final int[] secondsLeft;
   public final DailyRewardActivity activity;

   public RewardCountdownTimer(DailyRewardActivity activity, int[] secondsLeft, TextView label, AlertDialog dialog) {
      super(7000L, 1000L);
      this.activity = activity;
      this.secondsLeft = secondsLeft;
      this.label = label;
      this.dialog = dialog;
   }

   @Override
   public final void onFinish() {
      this.dialog.dismiss();
      DailyRewardActivity rewardActivity = this.activity;
      // rewardData must still hold a loaded ad when the countdown ends. The activity serves both
      // as the showing Activity and as the reward listener.
      rewardActivity.rewardData.show(rewardActivity, rewardActivity);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      int[] seconds = this.secondsLeft;
      // The long is cast to int before the division, and integer division truncates, e.g. 6990 ms
      // shows 6.
      seconds[0] = (int)millisUntilFinished / 1000;
      TextView countdownLabel = this.label;
      StringBuilder text = new StringBuilder();
      text.append(this.activity.getString(R.string.video_starts_in));
      text.append(" <big><font color='#EA980D'>");
      text.append(seconds[0]);
      text.append("</font></big> ...");
      countdownLabel.setText(androidx.core.text.HtmlCompat.fromHtml(text.toString(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
   }
}
