/*
 * Finishes a claim through the countdown's fragment. It hides the claim button and shows the
 * claimed reward text and points. It then reloads progress from the database, refreshes the totals
 * and shows the claimed toast.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

import app.font.AppUtils;

public final class ClaimRunnable implements Runnable {
    public final PlayCountdownTimer countdown;
    public final Button button;
    public final TextView statusText;
    public final String rewardText;
    public final int points;

    public ClaimRunnable(
            PlayCountdownTimer countdown,
            Button button,
            TextView statusText,
            String rewardText,
            int points
    ) {
        this.countdown = countdown;
        this.button = button;
        this.statusText = statusText;
        this.rewardText = rewardText;
        this.points = points;
    }

    @Override
    public final void run() {
        // GONE also frees the button's space in the layout.
        button.setVisibility(View.GONE);
        StatisticsFragment fragment = countdown.fragment;
        fragment.showClaimedReward(statusText, rewardText, points);
        // Progress is reloaded before updateTotals runs.
        countdown.fragment.loadDatabaseProgress();
        countdown.fragment.updateTotals();
        AppUtils.showToast(countdown.fragment.requireActivity().getApplicationContext(), countdown.fragment.getString(R.string.claimed));
    }
}
