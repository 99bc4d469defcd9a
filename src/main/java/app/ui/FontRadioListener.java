/*
 * Applies a font choice from the font dialog. The checked id is compared with the ids of the ten
 * radio buttons to pick a font name, which is saved under "entire_font". The dialog is then
 * dismissed and a MainNavigationRunnable for the settings fragment is handed to
 * AppUtils.runAfterDelay. bindViews shows the same key, falling back to "Croissant".
 */
package app.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.font.AppUtils;
import app.listener.MainNavigationRunnable;

public final class FontRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;
    public final RadioButton serifButton;
    public final RadioButton croissantButton;
    public final RadioButton podkovaButton;
    public final RadioButton fondamentoButton;
    public final RadioButton specialEliteButton;
    public final RadioButton cabinSketchButton;
    public final RadioButton ewertButton;
    public final RadioButton frijoleButton;
    public final RadioButton ribeyeMarrowButton;
    public final RadioButton vastShadowButton;
    /**
     * The dialog that holds the radio buttons; it is dismissed after every check change.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public FontRadioListener(SettingsFragment settings, RadioButton serifButton, RadioButton croissantButton, RadioButton podkovaButton, RadioButton fondamentoButton, RadioButton specialEliteButton, RadioButton cabinSketchButton, RadioButton ewertButton, RadioButton frijoleButton, RadioButton ribeyeMarrowButton, RadioButton vastShadowButton, androidx.appcompat.app.AlertDialog dialog) {
        this.settings = settings;
        this.serifButton = serifButton;
        this.croissantButton = croissantButton;
        this.podkovaButton = podkovaButton;
        this.fondamentoButton = fondamentoButton;
        this.specialEliteButton = specialEliteButton;
        this.cabinSketchButton = cabinSketchButton;
        this.ewertButton = ewertButton;
        this.frijoleButton = frijoleButton;
        this.ribeyeMarrowButton = ribeyeMarrowButton;
        this.vastShadowButton = vastShadowButton;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matching is by view id, so the buttons need distinct ids, and the first match wins. For
        // example, if checkedId equals podkovaButton.getId(), font becomes "Podkova".
        String font;
        if (checkedId == serifButton.getId()) {
            font = "Serif";
        } else if (checkedId == croissantButton.getId()) {
            font = "Croissant";
        } else if (checkedId == podkovaButton.getId()) {
            font = "Podkova";
        } else if (checkedId == fondamentoButton.getId()) {
            font = "Fondamento";
        } else if (checkedId == specialEliteButton.getId()) {
            font = "Special Elite";
        } else if (checkedId == cabinSketchButton.getId()) {
            font = "Cabin Sketch";
        } else if (checkedId == ewertButton.getId()) {
            font = "Ewert";
        } else if (checkedId == frijoleButton.getId()) {
            font = "Frijole";
        } else if (checkedId == ribeyeMarrowButton.getId()) {
            font = "Ribeye Marrow";
        } else if (checkedId == vastShadowButton.getId()) {
            font = "Vast Shadow";
        } else {
            // An id that matches no button, such as the -1 a RadioGroup reports when its check is
            // cleared, leaves the saved font as it was. The dialog still closes and navigation
            // still runs.
            font = null;
        }
        if (font != null) {
            settings.prefs.edit().putString("entire_font", font).apply();
        }
        dialog.dismiss();
        AppUtils.runAfterDelay(700L, 100L, new MainNavigationRunnable(settings, 1));
    }
}
