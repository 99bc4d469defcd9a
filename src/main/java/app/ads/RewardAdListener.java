/*
 * Adds the earned reward to the play screen's count of eye helps and then plays the reward sound.
 */
package app.ads;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.font.AppUtils;

/**
 * Reward of the eye video on the play screen: the reward's amount is added to the eyes left.
 */
public final class RewardAdListener implements OnUserEarnedRewardListener {
    public final TTSPlayActivity activity;

    public RewardAdListener(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The new total is the current Bantuan_Mata plus the ad's amount. With 2 eyes left and an
        // amount of 3, setEyeAvailable receives 5.
        activity.setEyeAvailable(activity.Bantuan_Mata + rewardItem.getAmount());
        AppUtils.playRewardSound(activity);
    }
}
