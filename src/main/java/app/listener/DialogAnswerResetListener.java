/*
 * On click, stores false under "dialog_answer" in the activity's game_pref and then dismisses both
 * dialogs it was given.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class DialogAnswerResetListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final AlertDialog firstDialog;
    public final AlertDialog secondDialog;

    public DialogAnswerResetListener(TTSPlayActivity activity, AlertDialog firstDialog, AlertDialog secondDialog) {
        this.activity = activity;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    @Override
    public void onClick(View v) {
        // apply() updates the preferences in memory at once and writes to disk in the background,
        // so the new value is readable before the dialogs close.
        activity.game_pref.edit().putBoolean("dialog_answer", false).apply();
        firstDialog.dismiss();
        secondDialog.dismiss();
    }
}
