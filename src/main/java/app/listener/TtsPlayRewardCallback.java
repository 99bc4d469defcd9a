package app.listener;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class TtsPlayRewardCallback extends androidx.activity.result.d_2 {
    public final TTSPlayActivity activity;

    public TtsPlayRewardCallback(TTSPlayActivity activity) { this.activity = activity; }

    @Override
    public final void q() {
        // This drops the held highlight reward ad once the callback fires.
        this.activity.rewardSorotAd = null;
    }

    @Override
    public final void m() {
        TTSPlayActivity activity = this.activity;
        // The highlight dialog opens only while bottomSheet is set. Otherwise the player is told
        // to watch the video to the end for the reward.
        if (activity.bottomSheet != null) {
            activity.showHighlightDialog();
        } else {
            AppUtils.showSnackbar(activity, "Pastikan menonton video sampai waktu yang ditentukan untuk hadiah.", -1);
        }
    }

    @Override
    public final void o() {
    }
}
