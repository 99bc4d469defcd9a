package listeners;

import android.view.View;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Box listener of the play screen. Every box number given in onCreate (0 to 15) selects the
 * tapped box.
 */
public final class BoxClickListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final int mode;

    public BoxClickListener(TTSPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        this.activity.boxChoosed(view);
    }
}
