/*
 * Saves the font chosen in the font dialog under the key given at construction and closes both the
 * dialog and its bottom sheet. After 500 ms it runs a redraw suited to that key. Clue fonts
 * re-apply the clue style through DelayedRunnable type 1, box and keyboard fonts use their own
 * runnables, and any other key keeps the full refreshCountDownTimer.
 */
package app.font;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.widget.RadioGroup;

import app.listener.DelayedActionRunnable;
import app.listener.MainNavigationRunnable;

/**
 * Listener untuk pemilihan jenis font dari RadioGroup.
 */
public final class FontTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final FontPickerController settings;
    public final String key;
    public final AlertDialog dialog;
    public final BottomSheetDialog bottomSheet;

    public FontTypeCheckListener(
            FontPickerController settings,
            String key,
            AlertDialog dialog,
            BottomSheetDialog bottomSheet) {
        this.settings = settings;
        this.key = key;
        this.dialog = dialog;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        FontPickerController settings = this.settings;
        String key = this.key;
        AlertDialog alertDialog = this.dialog;
        BottomSheetDialog bottomsheet = this.bottomSheet;
        // This is the fallback when the key matches no case, and then nothing is saved. A null key
        // makes the String switch throw NullPointerException.
        Runnable runnable = settings::refreshCountDownTimer;
        switch (key) {
          case "clue_font_type" -> {
            settings.saveFontChoice(checkedId, "clue_font_type");
            runnable = new DelayedRunnable(settings.boxTarget, 1);
          }
          case "box_font_type" -> {
            settings.saveFontChoice(checkedId, "box_font_type");
            runnable = new MainNavigationRunnable(settings.boxTarget, 2);
          }
          case "keyboard_font_type" -> {
            settings.saveFontChoice(checkedId, "keyboard_font_type");
            runnable = new DelayedActionRunnable(settings.boxTarget, 2);
          }
        }
        // Both dialogs close at once, and the redraw only starts when the 500 ms timer finishes.
        alertDialog.dismiss();
        bottomsheet.dismiss();
        AppUtils.runAfterDelay(500, 100, runnable);
      }
    }
