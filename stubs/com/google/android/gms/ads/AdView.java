/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: same public
 * names, only the members this app calls, no network. The banner is an empty view; loadAd
 * reports "loaded" to its listener on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Always reports a load on the next main-thread turn and never calls onAdFailedToLoad, unlike
     * the real banner, which can fail.
     */
    public void loadAd(AdRequest adRequest) {
        // As with the real banner, the answer comes later, so a listener set after loadAd hears it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
