package app.listener;

import android.widget.Toast;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;

public final class DailyRewardAdLoadCallback extends k3.b_2 {
   public final DailyRewardActivity activity;

   public DailyRewardAdLoadCallback(DailyRewardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void n(d3.i_2 error) {
      // A load failure is only logged. No retry is made, and rewardData keeps its previous value.
      System.out.println("onAdFailedToLoad");
   }

   @Override
   public final void p(Object ad) {
      q3.a_2 rewardedAd = (q3.a_2)ad;
      DailyRewardActivity rewardActivity = this.activity;
      rewardActivity.rewardData = rewardedAd;
      Toast.makeText(rewardActivity, "Available!", 0).show();
      System.out.println("onAdLoaded");
      // The callback is attached right after the ad is stored. Its handlers reach the activity
      // through this owner and can clear rewardData.
      this.activity.rewardData.a(new DailyRewardAdCallback(this));
   }
}
