/*
 * Completes the chained color choice. On OK it stores the wrong-answer color statically and under
 * "fontsalah", then paints two preview views with correctColor and wrongColor. When the host
 * activity's ShowKotak is set, it reruns the hint runnables; cancel does nothing.
 */
package app.font;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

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

        // correctColor was set by CorrectFontListener earlier in the same chain, so both previews
        // show the pair just chosen.
        controller.rootView.findViewById(R.id.viewFontBantuanKotakBenar).setBackgroundColor(FontPickerController.correctColor);
        controller.rootView.findViewById(R.id.viewFontBantuanKotakSalah).setBackgroundColor(FontPickerController.wrongColor);

        // Throws ClassCastException unless settings is a TTSPlayActivity.FontHost.
        final TTSPlayActivity.FontHost host = (TTSPlayActivity.FontHost) controller.settings;
        // When ShowKotak is false, the colors are still saved and the previews updated, but no
        // hint runnable is run.
        if (host.activity.ShowKotak) {
            // Runs the highlight of boxes 1 to 149 one after another on this thread.
            for (int i = 1; i < 150; ++i) {
                host.activity.createHintRunnable(i).run();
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
