package app.listener;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Interstitial ad callbacks. q drops the held ad. m loads the next ad and then starts a round. o
 * only starts a round.
 */
public final class TtsPlayAdCallback extends androidx.activity.result.d_2 {
    public final TTSPlayActivity activity;

    public TtsPlayAdCallback(TTSPlayActivity activity) { this.activity = activity; }

    @Override
    public final void q() {
        // This clears the stored reference so the same instance is not reused.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void m() {
        TTSPlayActivity activity = this.activity;
        String[] letters = TTSPlayActivity.shuffledLetters;
        activity.loadInterstitialAd();
        activity.startNewRound();
    }

    @Override
    public final void o() {
        TTSPlayActivity activity = this.activity;
        String[] letters = TTSPlayActivity.shuffledLetters;
        activity.startNewRound();
    }
}
