/*
 * Waits 500 ms, ticking every 100 ms with no work per tick, and then runs the activity's
 * doublePrizeDialog.
 */
package app.listener;

import android.os.CountDownTimer;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;

public final class DailyRewardTimer extends CountDownTimer {
   public final DailyRewardActivity activity;

   public DailyRewardTimer(DailyRewardActivity activity) {
      super(500L, 100L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      this.activity.doublePrizeDialog.run();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
