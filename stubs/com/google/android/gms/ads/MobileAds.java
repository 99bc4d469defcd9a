/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: same public
 * names, only the members this app calls, no network. Initialising answers at once (posted on
 * the main thread) with a ready status.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
        };
        // Always completes with an empty status, unlike the real SDK, which sets up its adapters
        // first.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
