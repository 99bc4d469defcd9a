/*
 * Handles a tap on a claim button on the statistics screen. It plays the button sound when
 * enabled, disables the button so further taps cannot start a second claim, and starts the loading
 * animation. It then starts a PlayCountdownTimer with every value given to the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.font.AppUtils;

public final class ClaimButtonListener implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public final Button button;
    public final int x;
    public final int level;
    public final int number;
    public final String id;
    public final TextView xTextView;
    public final String score;
    /**
     * These values are not used here apart from button; they are passed unchanged to
     * PlayCountdownTimer.
     */
    public final int newId;

    public ClaimButtonListener(
            StatisticsFragment fragment,
            Button button,
            int x,
            int level,
            int number,
            String id,
            TextView xTextView,
            String score,
            int newId
    ) {
        this.fragment = fragment;
        this.button = button;
        this.x = x;
        this.level = level;
        this.number = number;
        this.id = id;
        this.xTextView = xTextView;
        this.score = score;
        this.newId = newId;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
        button.setEnabled(false);
        fragment.loadingImage.setVisibility(View.VISIBLE);
        fragment.loadingAnimation.start();
        new PlayCountdownTimer(fragment, x, level, number, id, button, xTextView, score, newId).start();
    }
}
