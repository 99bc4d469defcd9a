/*
 * Reacts to the daily reward ad's full-screen events, reaching the activity through the load
 * callback that created it.
 */
package app.listener;

public final class DailyRewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
   public final DailyRewardAdLoadCallback owner;

   public DailyRewardAdCallback(DailyRewardAdLoadCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      this.owner.activity.returnToMain();
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      // Once the ad is showing, the activity's reference to it is dropped.
      this.owner.activity.rewardData = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
   }
}
