/*
 * Turns hints on for the play activity. It calls showAdIfDue, closes the dialog, sets ShowKotak,
 * runs createHintRunnable for indices 1 through 149, and refreshes the bantuan points with the
 * current tingkat. It then records the use in game_pref.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class HighlightPurchaseListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final AlertDialog dialog;
    public final int points;

    public HighlightPurchaseListener(TTSPlayActivity activity, AlertDialog dialog, int points) {
        this.activity = activity;
        this.dialog = dialog;
        this.points = points;
    }

    @Override
    public void onClick(View v) {
        activity.showAdIfDue();
        dialog.dismiss();
        activity.ShowKotak = true;
        for (int i = 1; i < 150; i++) {
            activity.createHintRunnable(i).run();
        }
        activity.updateBantuanPoint(1, activity.tingkat);
        // This is a read-increment-write on the use counter; e.g. a stored 3 becomes 4, and a
        // missing key counts from 0 to 1.
        int currentPoint = activity.game_pref.getInt("sorot_used", 0) + 1;
        activity.game_pref.edit().putInt("sorot_used", currentPoint).apply();
        // The stored value is one less than the count given to the constructor; e.g. points 3
        // stores 2.
        activity.game_pref.edit().putInt("sorot_value", points - 1).apply();

    }
}
