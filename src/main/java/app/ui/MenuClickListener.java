/*
 * Handles a click for the SettingsFragment, with the action fixed by the mode given at
 * construction. Mode 0 plays the button sound and shares a fixed invitation text through
 * AppUtils.shareText. Any other mode plays the sound and opens QuestionActivity, using the
 * fragment's activity as context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.daltevio.ttssimpel.activities.QuestionActivity;

import app.font.AppUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public MenuClickListener(SettingsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Mode is final, so each listener instance always performs the same one of the two
        // actions.
        switch (mode) {
            case 0 -> {

                // get context
                final var context = fragment.requireActivity();

                // play sound
                AppUtils.playButtonSoundIfEnabled(context);
                // share
                AppUtils.shareText(context, "Teka-Teki Silang (TTS)",
                        "Asah otak dengan bermain TTS Simpel di Android mu. " +
                                "Download gratis di https://play.google.com/store/apps/details?id=com.example.ttsgame",
                        "Share via");
            }
            default -> {
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());

                fragment.startActivity(new Intent(fragment.requireActivity(), QuestionActivity.class));
            }
        }
    }
}
