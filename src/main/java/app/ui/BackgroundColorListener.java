/*
 * Saves a color picked in the color dialog and repaints the settings screen with it. onOk goes
 * through onColorSelected, which stores the color under "bg", paints the settings background at
 * once and starts a StatusBarTimer that later recolors the host activity. Cancel goes to
 * onDismiss, which does nothing.
 */
package app.ui;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final SettingsFragment settings;

    public BackgroundColorListener(SettingsFragment settings) {
        this.settings = settings;
    }

    public final void onColorSelected(int color) {
        settings.backgroundColor = color;
        // A fresh editor is stored in the shared prefsEditor field on every pick, so that field
        // only ever holds the editor from the latest pick.
        settings.prefsEditor = settings.prefs.edit();
        settings.prefsEditor.putInt("bg", settings.backgroundColor);
        settings.prefsEditor.apply();
        settings.rootView.findViewById(R.id.viewBackground).setBackgroundColor(settings.backgroundColor);
        new StatusBarTimer(this).start();
    }

    public final void onDismiss() {
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int color) {
        onColorSelected(color);
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
        onDismiss();
    }
}
