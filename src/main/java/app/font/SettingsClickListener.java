/*
 * Click listener for two font settings buttons, chosen by type: 0 shows the font settings info
 * dialog, and any other value opens the box theme dialog. The theme dialog marks the current
 * choice from "boxes_theme", where false or unset means white. It then wires BoxThemeCheckListener
 * to store a new choice and close the dialog, and wires an info icon that explains the box theme.
 */
package app.font;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltevio.ttssimpel.R;

/**
 * Click listener untuk tombol pengaturan tema dan informasi.
 * Menggabungkan listener untuk info dialog dan pemilih tema.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int type;
    public final FontPickerController settings;

    public SettingsClickListener(FontPickerController settings, int type) {
      this.settings = settings;
      this.type = type;
    }

    @Override
    public final void onClick(View v) {
      switch (this.type) {
        case 0 -> {
          // Listener untuk tombol Info tema
          Context context = settings.activity;
          AppUtils.showInfoDialog(context, context.getString(R.string.font_settings_info));
        }
        default -> {
          // Listener untuk tombol Ganti Tema
          FontPickerController settings = this.settings;
          AppUtils.playButtonSoundIfEnabled(settings.activity);
          AlertDialog.Builder builder = new AlertDialog.Builder(settings.activity);
          View dialogView = LayoutInflater.from(settings.activity).inflate(R.layout.dialog_box_theme, null);
          RadioGroup groupBoxes = (RadioGroup) dialogView.findViewById(R.id.groupBoxes);
          RadioButton radioWhite = (RadioButton) dialogView.findViewById(R.id.radioWhite);
          RadioButton radioBlack = (RadioButton) dialogView.findViewById(R.id.radioBlack);
          // A missing "boxes_theme" key reads as false, so white is preselected until a theme has
          // been chosen.
          if (!settings.prefs.getBoolean("boxes_theme", false)) {
            // setChecked runs before the change listener is attached. Preselecting therefore does
            // not fire BoxThemeCheckListener, which would rewrite the colours and close the
            // dialog.
            radioWhite.setChecked(true);
            radioWhite.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mark, 0);
          } else {
            radioBlack.setChecked(true);
            radioBlack.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_mark, 0);
          }
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawable
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          }
          groupBoxes.setOnCheckedChangeListener(
              new BoxThemeCheckListener(settings, radioWhite, radioBlack, dialog));
          // DialogClickHandler type 1 shows the changing_box_theme_info text in an info dialog.
          dialogView.findViewById(R.id.imageInfo).setOnClickListener(new DialogClickHandler(settings, 1));
          dialog.show();
        }
      }
    }
  }
