package app.listener;

/**
 * Callbacks for the daily reward ad. m returns to main, q clears rewardData, and o does nothing.
 */
public final class DailyRewardAdCallback extends androidx.activity.result.d_2 {
   public final DailyRewardAdLoadCallback owner;

   public DailyRewardAdCallback(DailyRewardAdLoadCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void m() {
      this.owner.activity.returnToMain();
   }

   @Override
   public final void q() {
      this.owner.activity.rewardData = null;
   }

   @Override
   public final void o() {
   }
}
