/*
 * Interstitial callback for the play screen. Once the ad shows, the activity's interstitial
 * reference is cleared. On dismissal a new ad is loaded and then a new round starts, while a
 * failed show starts the round without loading.
 */
package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class TtsPlayAdCallback extends FullScreenContentCallback {
    public final TTSPlayActivity activity;

    public TtsPlayAdCallback(TTSPlayActivity activity) { this.activity = activity; }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd();
        activity.startNewRound();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.startNewRound();
    }
}
