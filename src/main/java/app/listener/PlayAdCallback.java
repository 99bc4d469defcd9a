/*
 * Follows the play screen's reward ad while it is on screen. After the user dismisses it, another
 * reward ad is loaded; once it shows, the activity's rewardAd is cleared; if it fails to show, a
 * snackbar reports the failure.
 */
package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class PlayAdCallback extends FullScreenContentCallback {
   public final TTSPlayActivity activity;

   public PlayAdCallback(TTSPlayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      TTSPlayActivity playActivity = this.activity;
      playActivity.loadRewardAd();
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      this.activity.rewardAd = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      TTSPlayActivity playActivity = this.activity;
      // rewardAd is left unchanged on this path.
      AppUtils.showSnackbar(playActivity, playActivity.getString(R.string.failed_to_show_ad), -1);
   }
}
