/*
 * Click listener for the play screen. Kind 0 builds and shows the font and colour settings bottom
 * sheet, and every other kind passes the clicked view to boxChoosed. The sheet branch inflates its
 * layout and creates one FontPickerController that every control listener shares. It then points
 * that controller at the "TTS" preferences and wires seek bars, minus and plus buttons, colour
 * swatches and font-type rows. Stored values are read while the controls are set up, so each
 * control opens on its saved value. The dialog receives its content only after all wiring is done,
 * and is shown last.
 */
package app.listener;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.font.AppUtils;
import app.font.DelayedRunnable;
import app.font.FontPickerController;
import app.font.FontTypeClickListener;
import app.font.ResetFontClickListener;
import app.font.SettingsClickListener;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;
import com.daltevio.ttssimpel.utilities.CustomSeekBar;

public final class FontSheetClickHandler implements View.OnClickListener {
    /**
     * Only 0 opens the font sheet; cases 1 to 15 and any other value all go to boxChoosed.
     */
    public final int kind;
    public final TTSPlayActivity activity;

    public FontSheetClickHandler(TTSPlayActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = this.activity;
                activity.showAdIfDue();
                view.startAnimation(activity.shake_anim);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                // The fontRoot view serves only as the parent for layout parameters and the view
                // is not attached (false); the bottom sheet takes it at setContentView.
                View boxview = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_font, activity.findViewById(R.id.fontRoot), false);
                AppUtils.applyBackgroundTint(boxview, activity.game_pref);
                FontPickerController pickerController = new FontPickerController(activity, boxview, activity.new FontHost(), activity.ShowKotak, activity.views);
                // prefs must be set here, before the reads and bindings below that all use it;
                // mode 0 is MODE_PRIVATE.
                pickerController.prefs = activity.getSharedPreferences("TTS", 0);
                View bantuanHuruf = boxview.findViewById(R.id.imageInfo);
                bantuanHuruf.setOnClickListener(new SettingsClickListener(pickerController, 0));
                ImageView kotakmin = boxview.findViewById(R.id.kotakMin);
                ImageView kotakplus = boxview.findViewById(R.id.kotakPlus);
                ImageView huruf_soal_min = boxview.findViewById(R.id.clueMin);
                ImageView huruf_soal_plus = boxview.findViewById(R.id.cluePlus);
                ImageView keyboardmin = boxview.findViewById(R.id.keyboardMin);
                ImageView keyboardplus = boxview.findViewById(R.id.keyboardPlus);
                CustomSeekBar seekBarKotak = boxview.findViewById(R.id.seekKotak);
                CustomSeekBar seekBarSoal = boxview.findViewById(R.id.seekClue);
                CustomSeekBar seekBarKeyboard = boxview.findViewById(R.id.seekKeyboard);
                // setMin exists only from API 26, so older devices keep the bars' default minimum
                // of 0; the values 15, 12 and 25 still reach bindSeekBar below.
                if (Build.VERSION.SDK_INT >= 26) {
                    seekBarKotak.setMin(15);
                    seekBarSoal.setMin(12);
                    seekBarKeyboard.setMin(25);
                }
                // Saved progress, or 22, 18 and 30 when a key is missing; each default lies above
                // its bar's minimum of 15, 12 and 25.
                seekBarKotak.setProgress(pickerController.prefs.getInt("seekkotak", 22));
                seekBarSoal.setProgress(pickerController.prefs.getInt("seekclue", 18));
                seekBarKeyboard.setProgress(pickerController.prefs.getInt("seekkeyboard", 30));
                // One DelayedRunnable instance is passed to all three seek-bar bindings.
                DelayedRunnable onChange = new DelayedRunnable(activity.views, 0);
                // Each bar and its two buttons are bound to one key, for example seekBarKotak,
                // kotakmin and kotakplus all to "seekkotak".
                pickerController.bindSeekBar(seekBarKotak, 15, "seekkotak", onChange);
                pickerController.bindSeekBar(seekBarSoal, 12, "seekclue", onChange);
                pickerController.bindSeekBar(seekBarKeyboard, 25, "seekkeyboard", onChange);
                // The fourth argument repeats the default used at setProgress for the same key:
                // 22, 18 and 30.
                pickerController.bindIncrementButton(kotakmin, seekBarKotak, "seekkotak", 22, 16);
                pickerController.bindIncrementButton(huruf_soal_min, seekBarSoal, "seekclue", 18, 13);
                pickerController.bindIncrementButton(keyboardmin, seekBarKeyboard, "seekkeyboard", 30, 26);
                pickerController.bindDecrementButton(kotakplus, seekBarKotak, "seekkotak", 22, 34);
                pickerController.bindDecrementButton(huruf_soal_plus, seekBarSoal, "seekclue", 18, 24);
                pickerController.bindDecrementButton(keyboardplus, seekBarKeyboard, "seekkeyboard", 30, 44);
                // Each swatch shows the colour stored under its key, or a fixed AppUtils colour
                // when the key is missing.
                boxview.findViewById(R.id.viewFontKeyboard).setBackgroundColor(pickerController.prefs.getInt("fkb", AppUtils.BLACK_COLOR));
                boxview.findViewById(R.id.viewFontSoal).setBackgroundColor(pickerController.prefs.getInt("fs", AppUtils.DARK_GRAY_COLOR));
                boxview.findViewById(R.id.viewFontKotak).setBackgroundColor(pickerController.prefs.getInt("fktts", AppUtils.BLACK_COLOR));
                boxview.findViewById(R.id.viewFontBantuanKotakBenar).setBackgroundColor(pickerController.prefs.getInt("fontbenar", AppUtils.GREEN_COLOR));
                boxview.findViewById(R.id.viewFontBantuanKotakSalah).setBackgroundColor(pickerController.prefs.getInt("fontsalah", AppUtils.RED_COLOR));
                boxview.findViewById(R.id.viewBackgroundPlay).setBackgroundColor(pickerController.prefs.getInt("bg_play", AppUtils.BLACK_COLOR));
                // The fully qualified name selects the app.font DialogClickHandler, not the class
                // of that name in this package.
                boxview.findViewById(R.id.layoutTextFontKeyboard).setOnClickListener(new app.font.DialogClickHandler(pickerController, 0));
                // This is this package's DialogClickHandler; kind 2 reaches its default branch,
                // which opens the colour picker on the "fs" colour shown in the viewFontSoal
                // swatch.
                boxview.findViewById(R.id.layoutTextFontSoal).setOnClickListener(new DialogClickHandler(pickerController, 2));
                boxview.findViewById(R.id.layoutFontKotak).setOnClickListener(new MultiActionClickListener(pickerController, 2));
                boxview.findViewById(R.id.layoutFontKotakBantuan).setOnClickListener(new PrivacyClickListener(pickerController, 3));
                boxview.findViewById(R.id.layoutBackgroundPlay).setOnClickListener(new OptionsClickListener(pickerController, 4));
                pickerController.updateBoxesThemeLabel();
                boxview.findViewById(R.id.layoutBoxTheme).setOnClickListener(new SettingsClickListener(pickerController, 1));
                // These four listeners receive the same bottomSheetDialog that is shown at the end
                // of this branch.
                boxview.findViewById(R.id.boxFontType).setOnClickListener(new FontTypeClickListener(pickerController, bottomSheetDialog, 1));
                boxview.findViewById(R.id.clueFontType).setOnClickListener(new ResetFontClickListener(pickerController, bottomSheetDialog, 1));
                boxview.findViewById(R.id.keyboardFontType).setOnClickListener(new FontTypeClickListener(pickerController, bottomSheetDialog, 0));
                boxview.findViewById(R.id.buttonResetFont).setOnClickListener(new ResetFontClickListener(pickerController, bottomSheetDialog, 0));
                bottomSheetDialog.setContentView(boxview);
                bottomSheetDialog.show();
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default: {
                // The clicked view is passed on, so one listener instance can serve many boxes.
                this.activity.boxChoosed(view);
                break;
            }
        }
    }
}
