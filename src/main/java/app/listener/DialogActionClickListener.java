/*
 * Handles the confirm button of two dialogs. Kind 0 checks and saves the player's name on the main
 * activity. Any other kind resets font, background and sound settings from the settings screen.
 * The name path keeps the dialog open on bad input and reports the problem in a toast. The reset
 * path writes preferences, closes the dialog, then schedules a navigation runnable.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.MainActivity;

import app.font.AppUtils;
import app.font.VoiceSettings;
import app.ui.SettingsFragment;

import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;
    public final AlertDialog dialog;

    public DialogActionClickListener(Object host, Object extra, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) host;
                EditText editText = (EditText) extra;
                AlertDialog alertDialogHolder = dialog;
                String keyToday = MainActivity.todayKey;
                Objects.requireNonNull(mainActivity);
                String nameinput = editText.getText().toString();
                // A name of exactly one character is rejected with min_char2, and one over 30
                // characters with max_char30. The message replaces nameinput so the shared toast
                // below shows it. Length 0 falls through to the save branch, so an empty name is
                // accepted. For example, "A" gives the min_char2 toast, a 31-character name gives
                // the max_char30 toast, and "Budi" is saved.
                if (nameinput.length() == 1) {
                    nameinput = mainActivity.getString(R.string.min_char2);
                } else if (nameinput.length() > 30) {
                    nameinput = mainActivity.getString(R.string.max_char30);
                } else {
                    // Saving also sets firsttime to false, then closes the dialog and sets up the
                    // tabs. The break skips the toast below.
                    mainActivity.prefs.edit().putString("nama", nameinput.isEmpty() ? "" : nameinput).putBoolean("firsttime", false).apply();
                    alertDialogHolder.dismiss();
                    mainActivity.setupTabs();
                    break;
                }
                AppUtils.showToast(mainActivity, nameinput);
                return;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) host;
                VoiceSettings voiceSettings = (VoiceSettings) extra;
                AlertDialog alertDialogHolder = dialog;
                int i = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                // On "Reset Font", the font and background settings are reset to default
                SharedPreferences.Editor editor = fragment.prefs.edit().remove("entire_font").remove("bg");
                voiceSettings.prefs.edit().putBoolean("button", true).apply();
                voiceSettings.prefs.edit().putBoolean("claps", true).apply();
                voiceSettings.prefs.edit().putBoolean("tts", true).apply();
                editor.apply();
                alertDialogHolder.dismiss();
                // Navigation is handed to AppUtils.runAfterDelay with a MainNavigationRunnable of
                // kind 1, after the dialog is gone.
                AppUtils.runAfterDelay(700L, 100L, new MainNavigationRunnable(fragment, 1));
            }
        }
    }
}
