/*
 * A 200 ms countdown whose only work happens in onFinish. onFinish reads the stored "fontsalah"
 * color, falling back to AppUtils.RED_COLOR, and records it in FontPickerController.wrongColor. It
 * then opens an AmbilWarnaDialog preset to that color, with WrongFontListener, a custom background
 * and a title.
 */
package app.font;

import android.content.Context;
import android.os.CountDownTimer;

import com.daltevio.ttssimpel.R;

import yuku.ambilwarna.AmbilWarnaDialog;

public final class FontWrongDelayTimer extends CountDownTimer {

    public final CorrectFontListener listener;

    // Opens the wrong-answer font color picker shortly after the correct one was chosen.
    public FontWrongDelayTimer(CorrectFontListener var1) {
        // Runs 200 ms in total with 100 ms ticks. onTick is empty, so only the finish matters.
        super(200L, 100L);
        this.listener = var1;
    }

    @Override
    public final void onTick(long var1) {
    }

    @Override
    public final void onFinish() {
        final FontPickerController controller = this.listener.controller;
        // wrongColor is set here, before the user picks anything, so cancelling the dialog still
        // leaves it equal to the stored value.
        final int color = FontPickerController.wrongColor = controller.prefs.getInt("fontsalah", AppUtils.RED_COLOR);
        final AmbilWarnaDialog wrongDialog = new AmbilWarnaDialog(controller.activity, color, new WrongFontListener(controller));
        wrongDialog.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
        final Context context = controller.activity;
        FontPickerController.setDialogTitle(context, wrongDialog.getDialog(), context.getString(R.string.warna_teks_fontsalah));
        wrongDialog.show();
    }

}
