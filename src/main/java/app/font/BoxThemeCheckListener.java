/*
 * Handles a choice in the box theme dialog. It moves the check mark to the chosen radio button,
 * stores the theme flag with a matching set of colours, and closes the dialog after a short delay.
 * It also triggers a full board refresh through the controller later on. The white choice writes
 * false to "boxes_theme" and the other choice writes true, and either way "boxes_theme_changed" is
 * set.
 */
package app.font;

import androidx.appcompat.app.AlertDialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

/**
 * Listener untuk pemilihan tema kotak (putih/hitam).
 * Menangani perubahan tema pada kotak jawaban dan keyboard.
 */
public final class BoxThemeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final FontPickerController settings;
    public final RadioButton whiteButton;
    public final RadioButton blackButton;
    public final AlertDialog dialog;

    public BoxThemeCheckListener(
            FontPickerController settings,
            RadioButton whiteButton,
            RadioButton blackButton,
            AlertDialog dialog) {
        this.settings = settings;
        this.whiteButton = whiteButton;
        this.blackButton = blackButton;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        FontPickerController settings = this.settings;
        RadioButton themeWhiteButton = this.whiteButton;
        TextView themeBlackButton = this.blackButton;
        AlertDialog alertDialog = this.dialog;
        final int boxesBorderColor;
        final int boxesColor;
        AppUtils.playButtonSoundIfEnabled(settings.activity);

        // Any checked id other than the white button's counts as the black theme.
        if (checkedId == themeWhiteButton.getId()) {
          // Update tampilan untuk tema putih.
          settings.prefs.edit().putBoolean("boxes_theme", false).apply();
          // White example: fktts, fkb and fs get DARKER_COLOR (#262626) and bg_play gets
          // DARK_COLOR (#1a1a1a).
          boxesBorderColor = AppUtils.DARKER_COLOR;
          boxesColor = AppUtils.DARK_COLOR;
          themeWhiteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mark, 0);
          themeBlackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
          boxesBorderColor = AppUtils.LIGHT_COLOR;
          themeBlackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mark, 0);
          themeWhiteButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          settings.prefs.edit().putBoolean("boxes_theme", true).apply();
          // Black theme: all four colour keys, bg_play included, get LIGHT_COLOR (#d9d9d9).
          boxesColor = boxesBorderColor;
        }

        // Tutup dialog dengan delay.
        AppUtils.runAfterDelay(300, 100, alertDialog::dismiss);
        // Simpan warna tema ke preferensi.
        settings.prefs.edit().putInt("fktts", boxesBorderColor).apply();
        settings.prefs.edit().putInt("fkb", boxesBorderColor).apply();
        settings.prefs.edit().putInt("fs", boxesBorderColor).apply();
        settings.prefs.edit().putInt("bg_play", boxesColor).apply();
        settings.prefs.edit().putBoolean("boxes_theme_changed", true).apply();
        // The label updates right away, while the board refresh waits until after the 300 ms
        // dialog close has fired.
        settings.updateBoxesThemeLabel();
        // The call goes through a CountDownTimer, so refreshCountDownTimer runs once after 500 ms,
        // and the 100 ms ticks do nothing.
        AppUtils.runAfterDelay(500, 100, settings::refreshCountDownTimer);
      }
    }
