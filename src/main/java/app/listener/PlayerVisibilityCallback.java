package app.listener;

import android.view.View;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps the banner and textPlayQuestion mutually exclusive. A loaded ad hides the quote, and a
 * failed load shows the quote in the ad's place.
 */
public final class PlayerVisibilityCallback extends AdListener {
    public final TTSPlayActivity activity;

    public PlayerVisibilityCallback(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.adView.setVisibility(View.GONE);
        activity.textPlayQuestion.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        activity.textPlayQuestion.setVisibility(View.GONE);
    }
}
