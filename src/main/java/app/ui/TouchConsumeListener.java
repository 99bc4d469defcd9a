/*
 * Returns true for every touch, so the view it is set on consumes all events and they never reach
 * views behind it; one shared INSTANCE serves all users.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumeListener implements View.OnTouchListener {
    public static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
