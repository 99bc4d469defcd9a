/*
 * Reacts when the daily wheel stops. It copies the chosen slice's type and amount onto the
 * activity, grants and announces the prize, then starts DailyRewardTimer for the doubling offer.
 */
package app.listener;

import com.daltevio.ttssimpel.activities.DailyRewardActivity;
import com.daltevio.ttssimpel.luckywheel.LuckyWheelView;
import com.daltevio.ttssimpel.luckywheel.WheelItem;

import app.font.AppUtils;

/**
 * Where the wheel stops: the slice's prize is granted once, shown and sounded, and half a second
 * later DailyRewardTimer offers to double it.
 */
public final class WheelSelectionListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    public final DailyRewardActivity activity;

    public WheelSelectionListener(DailyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void LuckyRoundItemSelected(int index) {
        // The index is the slice the wheel stopped on, the one PlayClickListener chose.
        WheelItem item = activity.wheelItems.get(index);
        // These fields are set before grantReward and getRewardLabel run, and both read the
        // activity's state.
        activity.rewardType = item.type;
        activity.rewardAmount = item.amount;
        activity.grantReward(1, 1, 1);
        // With an amount of 5 the toast reads "+ 5 " followed by the reward's label.
        AppUtils.showToast(activity.getApplicationContext(), "+ " + activity.rewardAmount + " " + activity.getRewardLabel());
        AppUtils.playRewardSound(activity);
        new DailyRewardTimer(activity).start();
    }
}
