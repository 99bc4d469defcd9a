package app.listener;

import android.view.View;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import ads.AdLoadError;
import ads.AdLoadListener;

/**
 * Keeps the banner and textQuote2 mutually exclusive. A loaded ad hides the quote, and a failed
 * load shows the quote in the ad's place.
 */
public final class PlayerVisibilityCallback extends AdLoadListener {
    public final TTSPlayActivity activity;

    public PlayerVisibilityCallback(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        activity.adView.setVisibility(View.GONE);
        activity.textQuote2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        activity.textQuote2.setVisibility(View.GONE);
    }
}
