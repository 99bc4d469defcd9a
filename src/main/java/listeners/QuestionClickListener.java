/*
 * Routes taps by the mode fixed at construction: the clue text speaks views.quoteText through the
 * activity's mytextToSpeech, and anything else goes to boxChoosed.
 */
package listeners;

import android.view.View;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Mode 0 (the clue text) reads the clue aloud when speech is on; every other mode selects the
 * tapped box.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final int mode;

    public QuestionClickListener(TTSPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            // With speech off, a tap on the clue does nothing at all.
            if (this.activity.soundSetting.isTtsEnabled()) {
                AppUtils.speakText(this.activity.views.quoteText, this.activity.mytextToSpeech);
            }
        } else {
            this.activity.boxChoosed(view);
        }
    }
}
