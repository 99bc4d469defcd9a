/*
 * Runnable that recolours a single box's letter on the play screen by comparing the box's stored
 * answer letter with the typed letter. It reads the colour choices from the "TTS" preferences each
 * time it runs.
 */
package app.layout;

import android.content.Context;
import android.content.SharedPreferences;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Shows whether one box holds the right letter while highlight is on: the letter takes the
 * "fontbenar" colour when it matches the answer, the "fontsalah" colour otherwise. The kind is
 * not read: 1 is the only kind the game asks for. Boxes 145 to 149 have no view and are left alone.
 */
public final class BoxHighlight implements Runnable {
    public final TTSPlayActivity activity;
    public final int box;

    public BoxHighlight(TTSPlayActivity activity, int box, int kind) {
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void run() {
        // This guard also rejects 0 and negative boxes, which have no view.
        if (box < 1 || box > 144) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("TTS", Context.MODE_PRIVATE);
        int colour;
        // The check uses equals on jawaban[box], so that slot must not be null. A box whose typed
        // letter equals the answer letter, such as "A" and "A", takes fontbenar.
        if (activity.jawaban[box].equals(activity.huruf[box])) {
            colour = prefs.getInt("fontbenar", AppUtils.GREEN_COLOR);
        } else {
            colour = prefs.getInt("fontsalah", AppUtils.RED_COLOR);
        }
        // Only the text colour changes; the box background is left as it was.
        activity.teksKotak[box].setTextColor(colour);
    }
}
