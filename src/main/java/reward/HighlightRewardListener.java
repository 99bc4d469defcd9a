/*
 * Runs when the rewarded video pays out: it stores the reward on the play screen and raises the
 * stored count of highlight keys.
 */
package reward;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward of the highlight video on the play screen: the reward's amount is added to the highlight
 * keys ("sorot_value"), and the reward is kept in highlightReward so that TtsPlayRewardCallback
 * opens the highlight dialog once the video closes.
 */
public final class HighlightRewardListener implements OnUserEarnedRewardListener {
    public final TTSPlayActivity activity;

    public HighlightRewardListener(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        activity.highlightReward = rewardItem;
        // Starts from 1 when the key is absent, so a first reward of 2 stores 3.
        int keys = activity.game_pref.getInt("sorot_value", 1);
        activity.game_pref.edit().putInt("sorot_value", keys + rewardItem.getAmount()).apply();
    }
}
