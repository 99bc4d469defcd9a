/*
 * Callback for the end of Mobile Ads start-up. It requests the rewarded interstitial ad that can
 * double the daily reward and hands the result to DailyRewardAdLoadCallback.
 */
package app.listener;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.DailyRewardActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Once the ads SDK is ready, loads the ad that doubles the daily prize.
 */
public final class InitCallback implements OnInitializationCompleteListener {
    public final DailyRewardActivity activity;

    public InitCallback(DailyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The status is not checked, so the load runs whatever start-up reports. The ad unit id
        // comes from the daily_reward_ads string resource, and a new empty request is built each
        // time.
        RewardedInterstitialAd.load(activity, activity.getString(R.string.daily_reward_ads),
                new AdRequest.Builder().build(), new DailyRewardAdLoadCallback(activity));
    }
}
