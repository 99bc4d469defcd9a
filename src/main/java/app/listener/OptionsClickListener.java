/*
 * Dispatches a click by action. Action 0 sends an email from QuestionActivity. Action 1 dismisses
 * a dialog. Action 2 copies the home quote to the clipboard. Action 3 opens the whole-app font
 * dialog for SettingsFragment. Any other value opens the play background color picker for
 * FontPickerController. Each case casts target to the type it needs, so building an instance with
 * a mismatched pair throws ClassCastException on click.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.font.AppUtils;
import app.font.FontPickerController;
import app.font.BackgroundColorListener;
import app.typeface.FontFactory;
import app.ui.FontRadioListener;
import app.ui.HomeFragment;
import app.ui.SettingsFragment;

import com.google.android.material.snackbar.Snackbar;
import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

public final class OptionsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OptionsClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                QuestionActivity questionActivity = (QuestionActivity) target;
                // sendEmail receives the activity along with a fixed subject and body.
                SettingsFragment.sendEmail(questionActivity, "TTS - Pertanyaan", "Halo !");
                break;
            case 1: {
                final AlertDialog checkTtsDialog = (AlertDialog) target;
                checkTtsDialog.dismiss();
                break; }
            case 2: {
                final HomeFragment homeFragment = (HomeFragment) target;
                AppUtils.playButtonSoundIfEnabled(homeFragment.requireActivity());
                // The clipboard service is fetched on each click and stored in the fragment's
                // clipboard field before it is used.
                homeFragment.clipboard = (ClipboardManager) homeFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "text" and holds whatever quoteText shows at the moment of
                // the click.
                ClipData clip = ClipData.newPlainText("text", homeFragment.quoteText.getText().toString());
                homeFragment.clipboard.setPrimaryClip(clip);
                // After copying, the copy button is hidden and initialized is set to false, and
                // then the kutipan_disalin snackbar is shown.
                homeFragment.copyButton.setVisibility(View.GONE);
                homeFragment.initialized = false;
                AppUtils.showSnackbar(homeFragment.requireActivity(), homeFragment.getString(R.string.kutipan_disalin), Snackbar.LENGTH_SHORT);
                break; }
            case 3: {
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                AppUtils.playButtonSoundIfEnabled(settingsFragment.requireActivity());

                final AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireActivity());
                View dialogView = settingsFragment.requireActivity().getLayoutInflater().inflate(R.layout.dialog_font_type, null);
                final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroupFont);

                final RadioButton radioSerif = dialogView.findViewById(R.id.radioSerif);
                final RadioButton radioCroissant = dialogView.findViewById(R.id.radioCroissant);
                final RadioButton radioPodkova = dialogView.findViewById(R.id.radioPodkova);
                final RadioButton radioFondamento = dialogView.findViewById(R.id.radioFondamento);
                final RadioButton radioSpecialElite = dialogView.findViewById(R.id.radioSpecialElite);
                final RadioButton radioCabinSketch = dialogView.findViewById(R.id.radioCabinSketch);
                final RadioButton radioEwert = dialogView.findViewById(R.id.radioEwert);
                final RadioButton radioFrijole = dialogView.findViewById(R.id.radioFrijole);
                final RadioButton radioRibeyeMarrow = dialogView.findViewById(R.id.radioRibeyeMarrow);
                final RadioButton radioVastShadow = dialogView.findViewById(R.id.radioVastShadow);

                // A new FontFactory is built for each open, and each radio button shows its own
                // font's name in that font, so the choices preview themselves.
                FontFactory fontFactory = new FontFactory(settingsFragment.requireActivity());
                radioCroissant.setTypeface(fontFactory.croissant(1));
                radioSerif.setTypeface(fontFactory.serif(1));
                radioFondamento.setTypeface(fontFactory.fondamento(1));
                radioCabinSketch.setTypeface(fontFactory.cabinSketch(1));
                radioEwert.setTypeface(fontFactory.ewert(1));
                radioFrijole.setTypeface(fontFactory.frijole(1));
                radioSpecialElite.setTypeface(fontFactory.specialElite(1));
                radioRibeyeMarrow.setTypeface(fontFactory.ribeyeMarrow(1));
                radioVastShadow.setTypeface(fontFactory.vastShadow(1));
                // Podkova is loaded directly with ResourcesCompat.getFont and given style 1, which
                // is Typeface.BOLD.
                radioPodkova.setTypeface(Typeface.create(ResourcesCompat.getFont(settingsFragment.requireActivity(), R.font.podkova), 1));

                // "entire_font" defaults to "Croissant". The case labels must match the stored
                // names exactly, spaces and case included; a value that matches none leaves every
                // button unchecked.
                String entireFont = settingsFragment.prefs.getString("entire_font", "Croissant");
                switch (entireFont) {
                    case "Serif":
                        radioSerif.setChecked(true);
                        break;
                    case "Croissant":
                        radioCroissant.setChecked(true);
                        break;
                    case "Podkova":
                        radioPodkova.setChecked(true);
                        break;
                    case "Fondamento":
                        radioFondamento.setChecked(true);
                        break;
                    case "Cabin Sketch":
                        radioCabinSketch.setChecked(true);
                        break;
                    case "Ewert":
                        radioEwert.setChecked(true);
                        break;
                    case "Frijole":
                        radioFrijole.setChecked(true);
                        break;
                    case "Special Elite":
                        radioSpecialElite.setChecked(true);
                        break;
                    case "Ribeye Marrow":
                        radioRibeyeMarrow.setChecked(true);
                        break;
                    case "Vast Shadow":
                        radioVastShadow.setChecked(true);
                        break;
                }
                builder.setView(dialogView);
                final AlertDialog dialogRadio = builder.create();
                // The dialog window is made transparent, so only the dialog_font_type layout's own
                // background shows.
                if(null!=dialogRadio.getWindow()) {
                    dialogRadio.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // FontRadioListener is attached after the pre-selection above, so checking the
                // saved font does not trigger it. It receives all ten buttons and the dialog.
                radioGroup.setOnCheckedChangeListener(new FontRadioListener(settingsFragment, radioSerif, radioCroissant, radioPodkova, radioFondamento,
                        radioSpecialElite, radioCabinSketch, radioEwert, radioFrijole, radioRibeyeMarrow, radioVastShadow, dialogRadio));
                dialogRadio.show();
                break; }
            default: {
                final FontPickerController fontPickerController = (FontPickerController) target;
                AppUtils.playButtonSoundIfEnabled(fontPickerController.activity);
                // backgroundColor is static and is reloaded from "bg_play" on each click, with
                // DARK_COLOR when none is stored.
                FontPickerController.backgroundColor = fontPickerController.prefs.getInt("bg_play", AppUtils.DARK_COLOR);
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(fontPickerController.activity,
                        FontPickerController.backgroundColor, new BackgroundColorListener(fontPickerController));
                colorPickerDialog.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
                // The title uses the latar_permainan string.
                FontPickerController.setDialogTitle(fontPickerController.activity,
                        colorPickerDialog.getDialog(), fontPickerController.activity.getString(R.string.latar_permainan));
                colorPickerDialog.show();
            }
        }
    }
}
