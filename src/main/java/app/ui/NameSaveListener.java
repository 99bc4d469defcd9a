/*
 * Validates and saves the player name typed in the name dialog. The text is checked in this order:
 * empty, shorter than 2, longer than 30, then equal to the stored "nama" value. Each failed check
 * shows its own toast and leaves the dialog open. A new valid name is stored under "nama", the
 * dialog closes, a saved toast appears and showName refreshes the label.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

import app.font.AppUtils;

public final class NameSaveListener implements View.OnClickListener {
    public final SettingsFragment settings;
    public final EditText nameInput;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final TextView nameView;

    public NameSaveListener(SettingsFragment settings, EditText nameInput, androidx.appcompat.app.AlertDialog dialog, TextView nameView) {
        this.settings = settings;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.nameView = nameView;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.playButtonSoundIfEnabled(settings.requireActivity());
        String name = nameInput.getText().toString();
        Context context;
        int messageId;
        // Lengths count every char, spaces included, and the text is not trimmed. For example, "A"
        // hits min_char2, "Al" passes, and 31 chars hit max_char30.
        if (name.isEmpty()) {
            context = settings.requireActivity().getApplicationContext();
            messageId = R.string.no_char;
        } else if (name.length() < 2) {
            context = settings.requireActivity().getApplicationContext();
            messageId = R.string.min_char2;
        } else if (name.length() > 30) {
            context = settings.requireActivity().getApplicationContext();
            messageId = R.string.max_char30;
        } else {
            // Empty names are already rejected above, so the default "" never matches here.
            // Re-entering the stored name falls through to the exist_name toast.
            if (!name.equals(settings.prefs.getString("nama", ""))) {
                settings.prefs.edit().putString("nama", name).apply();
                dialog.dismiss();
                AppUtils.showToast(settings.requireActivity().getApplicationContext(), settings.getString(R.string.name_saved));
                settings.showName(nameView);
                // Returning here skips the shared error toast below.
                return;
            }
            context = settings.requireActivity().getApplicationContext();
            messageId = R.string.exist_name;
        }
        AppUtils.showToast(context, settings.getString(messageId));
    }
}
