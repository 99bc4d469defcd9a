/*
 * Runs one of three deferred UI steps chosen by action. It fades a Button to full opacity, hides
 * the activity's textNotif, or reapplies a BoardStyler's keyboard colors. target must have the
 * type its action casts to.
 */
package app.listener;

import android.view.View;
import android.widget.Button;

import app.layout.BoardStyler;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DelayedActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ((Button) target).animate().setDuration(1200).alpha(1f).start();
                break;
            case 1:
                ((TTSPlayActivity.HintHideTask) target).activity.textNotif.setVisibility(View.GONE);
                ((TTSPlayActivity.HintHideTask) target).activity.textNotif.setAlpha(1f);
                break;
            default:
                ((BoardStyler) target).applyKeyboardColors();
        }
    }
}
