package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class TtsPlayRewardCallback extends FullScreenContentCallback {
    public final TTSPlayActivity activity;

    public TtsPlayRewardCallback(TTSPlayActivity activity) { this.activity = activity; }

    @Override
    public final void onAdShowedFullScreenContent() {
        // This drops the held highlight reward ad once the callback fires.
        this.activity.rewardSorotAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The highlight dialog opens only once the video's reward has come. Otherwise the player is
        // told to watch the video to the end for the reward.
        if (activity.highlightReward != null) {
            activity.showHighlightDialog();
        } else {
            AppUtils.showSnackbar(activity, "Pastikan menonton video sampai waktu yang ditentukan untuk hadiah.", -1);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
