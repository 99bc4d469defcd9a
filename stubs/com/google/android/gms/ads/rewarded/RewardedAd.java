/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: same public
 * names, only the members this app calls, no network. Loading answers with a ready ad; showing one
 * reports the reward first, then the ad shown and dismissed, on the main thread.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        // Always succeeds and ignores the ad unit id, unlike the real load, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The ad opens after show returns, so a callback set right after show is the one told.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The reward is always granted, whereas the real ad grants it only after the user has
            // watched enough of it.
            rewardListener.onUserEarnedReward(REWARD);
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** The reward set for the ad unit: one item. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            // Fixed at 1 here; the real amount comes from the ad unit's settings.
            return 1;
        }
    };
}
