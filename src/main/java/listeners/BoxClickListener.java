/*
 * Forwards every tap on a puzzle box to the play screen's boxChoosed, passing the tapped view.
 */
package listeners;

import android.view.View;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Box listener of the play screen. The number given in onCreate (0 to 15) is not read: every
 * one selects the tapped box.
 */
public final class BoxClickListener implements View.OnClickListener {
    public final TTSPlayActivity activity;

    public BoxClickListener(TTSPlayActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.boxChoosed(view);
    }
}
