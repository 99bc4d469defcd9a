/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: same public
 * names, only the members this app calls, no network. Loading answers with a ready ad; showing one
 * reports it shown and then dismissed, on the main thread.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Always succeeds and ignores the ad unit id, unlike the real load, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        // The ad opens after show returns, so a callback set right after show is the one told.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                // Dismissal follows at once with nothing on screen, whereas the real ad waits for
                // the user to close it.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
