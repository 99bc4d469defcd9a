package app.font;

import android.view.View;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener untuk pemilih warna teks soal.
 * Menyimpan warna ke preference dan update tampilan teks soal.
 */
public final class SoalColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final FontPickerController settings;

    public SoalColorListener(FontPickerController settings) {
        this.settings = settings;
    }

    public final void onColorPicked(int color) {
        // Saved under "fs", a key the box theme chooser also writes, so a later theme change
        // replaces this color.
        FontPickerController.soalColor = color;
        settings.prefs.edit().putInt("fs", FontPickerController.soalColor).apply();
        final View itemBackground =
            settings.rootView.findViewById(R.id.viewFontSoal);
        itemBackground.setBackgroundColor(FontPickerController.soalColor);
        // Only the clue style is reapplied.
        settings.boxTarget.applyClueStyle();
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
