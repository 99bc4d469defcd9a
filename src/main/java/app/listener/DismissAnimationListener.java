/*
 * On any dismissal of the dialog, this stops the given label's animation first and then calls
 * submitAnswer. However the dialog is closed, the answer is always submitted.
 */
package app.listener;

import android.content.DialogInterface;
import android.widget.TextView;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class DismissAnimationListener implements DialogInterface.OnDismissListener {
    public final TTSPlayActivity activity;
    public final TextView label;

    public DismissAnimationListener(TTSPlayActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        label.clearAnimation();
        activity.submitAnswer();
    }
}
