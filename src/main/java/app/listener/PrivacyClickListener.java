/*
 * Dispatches by kind among four unrelated clicks: toggling the eighth question item, showing or
 * hiding the home copy button, opening the privacy page from settings, and opening a colour picker
 * for the correct-answer font colour. The colour path writes the static
 * FontPickerController.correctColor before it builds the picker. The chosen colour is handled by
 * CorrectFontListener, not here.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.font.AppUtils;
import app.font.CorrectFontListener;
import app.font.FontPickerController;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public PrivacyClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QuestionActivity questionActivity = (QuestionActivity) host;
                TextView[] views = questionActivity.itemViews;
                // The eighth item uses itemViews 14 and 15. The flag is passed with its value from
                // before the click, then flipped.
                questionActivity.toggleItem(views[14], views[15], questionActivity.eighthItemExpanded);
                questionActivity.eighthItemExpanded = !questionActivity.eighthItemExpanded;
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) host;
                // initialized doubles as the copy button's visibility flag. Each click inverts it
                // and sets the button to match the new value, with true meaning visible.
                if (homeFragment.initialized) {
                    homeFragment.copyButton.setVisibility(View.GONE);
                    homeFragment.initialized = false;
                } else {
                    homeFragment.copyButton.setVisibility(View.VISIBLE);
                    homeFragment.initialized = true;
                }
                return;
            case 2: {
                SettingsFragment fragment = (SettingsFragment) host;
                int i = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                // Opens the privacy policy address with an ACTION_VIEW intent after the button
                // sound.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-developer.example/p/privacy-policy.html")));
                return;
            }
            default:
                FontPickerController controller = (FontPickerController) host;
                AppUtils.playButtonSoundIfEnabled(controller.activity);
                // Set initial AmbilWarnaDialog's value from shared preference
                FontPickerController.correctColor = controller.prefs.getInt("fontbenar", AppUtils.GREEN_COLOR);
                // Instantiate AmbilWarnaDialog and listen for color change on selection
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(controller.activity, FontPickerController.correctColor, new CorrectFontListener(controller));
                // The window background and the title are both set on getDialog() before show(),
                // so the picker first appears already styled.
                colorPickerDialog.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
                FontPickerController.setDialogTitle(controller.activity, colorPickerDialog.getDialog(), controller.activity.getString(R.string.warna_teks_bantuanbenar));
                colorPickerDialog.show();
        }
    }
}
