/*
 * Applies a colour chosen in the AmbilWarna picker to the game background. On OK it updates the
 * shared static FontPickerController.backgroundColor, stores it under "bg_play", repaints the
 * settings swatch and asks the board to redraw its background. Cancel leaves the preference, the
 * static field and the views unchanged.
 */
package app.font;

import android.view.View;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener untuk pemilih warna background.
 * Menyimpan warna ke preference dan update tampilan background.
 */
public final class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    /**
     * Controller whose prefs, rootView and boxTarget are used once a colour is picked.
     */
    public final FontPickerController settings;

    public BackgroundColorListener(FontPickerController settings) {
        this.settings = settings;
    }

    public final void onColorPicked(int color) {
        // The static field is written first, so the stored value, the swatch and the board all
        // take the same colour.
        FontPickerController.backgroundColor = color;
        settings.prefs.edit().putInt("bg_play", FontPickerController.backgroundColor).apply();
        final View itemBackground =
            settings.rootView.findViewById(R.id.viewBackgroundPlay);
        itemBackground.setBackgroundColor(FontPickerController.backgroundColor);
        // The board repaints at once, without a refresh timer.
        settings.boxTarget.applyBackground();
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
