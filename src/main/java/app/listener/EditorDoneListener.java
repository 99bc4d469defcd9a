/*
 * Calls the done activity's onSubmitNumber when the keyboard reports IME_ACTION_GO and ignores
 * every other editor action.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final TTSDoneActivity activity;

    public EditorDoneListener(TTSDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.onSubmitNumber();
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after onSubmitNumber.
        return false;
    }
}
