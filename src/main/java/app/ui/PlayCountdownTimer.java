/*
 * Once started, it waits two seconds, then hides the StatisticsFragment's loading indicator and
 * saves a score through SaveScoreRunnable. It then marks the quote key's objective as done and
 * slides the play button down 500 pixels. ClaimRunnable runs after that slide, using the button,
 * status text, message and next number.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

public final class PlayCountdownTimer extends CountDownTimer {
    public final StatisticsFragment fragment;
    public final int level;
    public final int stage;
    public final int position;
    public final String quoteKey;
    public final Button playButton;
    public final TextView statusText;
    public final String message;
    public final int nextNumber;

    public PlayCountdownTimer(StatisticsFragment fragment, int level, int stage, int position, String quoteKey, Button playButton, TextView statusText, String message, int nextNumber) {
        // The timer runs 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish has any
        // effect.
        super(2000L, 1000L);
        this.fragment = fragment;
        this.level = level;
        this.stage = stage;
        this.position = position;
        this.quoteKey = quoteKey;
        this.playButton = playButton;
        this.statusText = statusText;
        this.message = message;
        this.nextNumber = nextNumber;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        fragment.loadingImage.setVisibility(View.GONE);
        fragment.loadingAnimation.stop();
        // run is called directly on this thread, so the score is saved before the preference write
        // below.
        new SaveScoreRunnable(
                fragment,
                level,
                stage,
                position
        ).run();

        // apply writes in the background, and the flag key comes from
        // StatisticsFragment.objectiveKey(quoteKey).
        fragment.objectivePrefs.edit().putBoolean(StatisticsFragment.objectiveKey(quoteKey), true).apply();
        ViewPropertyAnimator animator = playButton.animate();
        animator.translationY(500f);
        animator.setDuration(1000L);
        ClaimRunnable runnable = new ClaimRunnable(this, playButton, statusText, message, nextNumber);
        // ClaimRunnable runs only once the one-second slide has finished.
        animator.withEndAction(runnable);
        animator.start();
    }
}
