/*
 * Applies a colour chosen in the AmbilWarna picker to the keyboard letters. On OK it updates the
 * shared static FontPickerController.keyboardColor, stores it under "fkb", repaints the settings
 * swatch and asks the board to recolour its keyboard. Cancel leaves the preference, the static
 * field and the views unchanged.
 */
package app.font;

import android.view.View;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener untuk pemilih warna keyboard.
 * Menyimpan warna ke preference dan update tampilan keyboard.
 */
public final class KeyboardColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    /**
     * Controller whose prefs, rootView and boxTarget are used once a colour is picked.
     */
    public final FontPickerController settings;

    public KeyboardColorListener(FontPickerController settings) {
        this.settings = settings;
    }

    public final void onColorPicked(int color) {
        // The static field is written first, so the stored value, the swatch and the keyboard all
        // take the same colour.
        FontPickerController.keyboardColor = color;
        settings.prefs.edit().putInt("fkb", FontPickerController.keyboardColor).apply();
        final View itemBackground =
            settings.rootView.findViewById(R.id.viewFontKeyboard);
        itemBackground.setBackgroundColor(FontPickerController.keyboardColor);
        // The keyboard is recoloured at once, without a refresh timer.
        settings.boxTarget.applyKeyboardColors();
    }

    /**
     * Callback ketika picker ditutup tanpa memilih.
     */
    public final void onPickerDismissed() {
        // do nothing
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        onColorPicked(color);
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
        onPickerDismissed();
    }
}
