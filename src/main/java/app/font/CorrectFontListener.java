package app.font;

import app.colorpicker.ColorPickerDialog;

/**
 * Handles the first of the two font color pickers, for the correct answer.
 */
public final class CorrectFontListener implements ColorPickerDialog.ColorPickerListener {

    public final FontPickerController controller;

    public CorrectFontListener(final FontPickerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onColorSelected(final int color) {
        FontPickerController.correctColor = color;
        controller.prefs.edit().putInt("fontbenar", FontPickerController.correctColor).apply();
        new FontWrongDelayTimer(this).start();
    }

}
