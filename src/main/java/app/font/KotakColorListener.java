package app.font;

import android.view.View;

import app.layout.BoxTextColor;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener untuk pemilih warna teks kotak.
 * Menyimpan warna ke preference dan update tampilan kotak.
 */
public final class KotakColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final FontPickerController settings;

    public KotakColorListener(FontPickerController settings) {
        this.settings = settings;
    }

    public final void onColorPicked(int color) {
        FontPickerController.kotakColor = color;
        settings.prefs.edit().putInt("fktts", FontPickerController.kotakColor).apply();
        final View itemBackground =
            settings.rootView.findViewById(R.id.viewFontKotak);
        // The swatch reads the color back from prefs. apply() updates the in-memory values at
        // once, so this returns the color just saved.
        itemBackground.setBackgroundColor(settings.prefs.getInt("fktts", AppUtils.BLACK_COLOR));
        // Unlike the other pickers, no boxTarget style method is called here. Letters are repainted
        // only when not compact.
        if (!settings.isCompact) BoxTextColor.restore(settings.activity, settings.boxTarget);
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
