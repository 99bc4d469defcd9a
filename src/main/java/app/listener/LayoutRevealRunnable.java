/*
 * Makes the given layout visible and then attaches the activity's controller2 as that layout's
 * animation controller.
 */
package app.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class LayoutRevealRunnable implements Runnable {
    public final TTSPlayActivity activity;
    public final ConstraintLayout layout;

    public LayoutRevealRunnable(TTSPlayActivity activity, ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setVisibility(View.VISIBLE);
        layout.setLayoutAnimation(activity.controller2);
    }
}
