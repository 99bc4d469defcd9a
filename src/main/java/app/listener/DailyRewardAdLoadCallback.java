/*
 * Receives the result of loading a rewarded interstitial ad for the daily reward screen. On
 * success the ad is stored in the activity's rewardData and given a DailyRewardAdCallback; on
 * failure only a log line is printed.
 */
package app.listener;

import android.widget.Toast;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;

public final class DailyRewardAdLoadCallback extends com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback {
   public final DailyRewardActivity activity;

   public DailyRewardAdLoadCallback(DailyRewardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
      System.out.println("onAdFailedToLoad");
   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad) {
      com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd rewardedAd = ad;
      DailyRewardActivity rewardActivity = this.activity;
      rewardActivity.rewardData = rewardedAd;
      Toast.makeText(rewardActivity, "Available!", 0).show();
      System.out.println("onAdLoaded");
      // The callback is built with this loader as owner, which is how it later reaches the
      // activity.
      this.activity.rewardData.setFullScreenContentCallback(new DailyRewardAdCallback(this));
   }
}
