package app.font;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import app.anim.BoxAnimation;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles the second font color picker, for the wrong answer, then refreshes the preview squares.
 */
public final class WrongFontListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final FontPickerController controller;

    public WrongFontListener(final FontPickerController controller) {
        this.controller = controller;
    }

    public final void onDismiss() {

    }

    public final void onColorSelected(final int color) {
        FontPickerController.wrongColor = color;
        controller.prefs.edit().putInt("fontsalah", FontPickerController.wrongColor).apply();

        // correctColor comes from the static field set in the earlier step, so both squares show
        // the latest pair.
        controller.rootView.findViewById(R.id.viewFontBantuanKotakBenar).setBackgroundColor(FontPickerController.correctColor);
        controller.rootView.findViewById(R.id.viewFontBantuanKotakSalah).setBackgroundColor(FontPickerController.wrongColor);

        // Throws ClassCastException unless settings is a TTSPlayActivity.NoopListener.
        final TTSPlayActivity.NoopListener noop = (TTSPlayActivity.NoopListener) controller.settings;
        if (noop.activity.ShowKotak) {
            // Runs hint animations 1 to 149 one after another on this thread. Each runnable must
            // be a BoxAnimation.
            for (int i = 1; i < 150; ++i) {
                ((BoxAnimation) noop.activity.PlayBoxDisplayHandler(i)).run();
            }
        }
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
