/*
 * Confirms a font reset. It removes the colour, font type, theme and game background keys in one
 * editor commit, then writes default sizes of 22 for boxes, 18 for clues and 30 for the keyboard.
 * It closes the confirmation dialog and the bottom sheet, then starts a RefreshCountDownTimer that
 * re-applies every board style 500 ms later.
 */
package app.font;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Click listener untuk tombol reset pengaturan font.
 * Menghapus semua preferensi terkait font dan kembali ke default.
 */
public final class ResetSettingsClickListener implements View.OnClickListener {

    public final FontPickerController settings;
    public final AlertDialog dialog;
    public final BottomSheetDialog bottomSheet;

    public ResetSettingsClickListener(
            FontPickerController settings,
            AlertDialog dialog,
            BottomSheetDialog bottomSheet) {
        this.settings = settings;
        this.dialog = dialog;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        FontPickerController settings = this.settings;
        AlertDialog alertDialog = this.dialog;
        BottomSheetDialog bottomsheet = this.bottomSheet;
        AppUtils.playButtonSoundIfEnabled(settings.activity);
        // All ten removals share one editor and one apply, so they take effect together rather
        // than one by one.
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.remove("fontbenar");
        editor.remove("fontsalah");
        editor.remove("fkb");
        editor.remove("fs");
        editor.remove("fktts");
        editor.remove("box_font_type");
        editor.remove("clue_font_type");
        editor.remove("keyboard_font_type");
        editor.remove("boxes_theme");
        editor.remove("bg_play");
        editor.apply();
        // Sizes are written with explicit values after the removals instead of being removed.
        settings.saveInt("seekkotak", 22);
        settings.saveInt("seekclue", 18);
        settings.saveInt("seekkeyboard", 30);
        alertDialog.dismiss();
        bottomsheet.dismiss();
        // The timer's onFinish re-applies background, layout, keyboard and clue styles, repaints
        // box letters when not compact, and updates the box theme.
        new RefreshCountDownTimer(settings).start();
    }
}
