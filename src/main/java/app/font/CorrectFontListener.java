/*
 * Handles the result of the correct-answer font color picker. On OK it stores the color in the
 * static FontPickerController.correctColor and under "fontbenar", then starts FontWrongDelayTimer
 * so the second picker follows; cancel does nothing.
 */
package app.font;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class CorrectFontListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final FontPickerController controller;

    public CorrectFontListener(final FontPickerController controller) {
        this.controller = controller;
    }

    public final void onDismiss() {

    }

    public final void onColorSelected(final int color) {
        FontPickerController.correctColor = color;
        controller.prefs.edit().putInt("fontbenar", FontPickerController.correctColor).apply();
        new FontWrongDelayTimer(this).start();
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
