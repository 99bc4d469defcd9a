/*
 * Click listener whose behaviour is picked by the type given at construction. Type 0 opens a
 * colour picker for the keyboard letters, type 1 shows an info dialog about the box theme, and any
 * other value toggles help items on a question screen. The target must be a FontPickerController
 * for types 0 and 1 and a QuestionActivity otherwise, or the cast throws ClassCastException.
 */
package app.font;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Click listener untuk menangani peristiwa klik pada berbagai elemen di aplikasi.
 * Menggabungkan beberapa listener menjadi satu class.
 */
public final class DialogClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickHandler(Object target, int type) {
      this.target = target;
      this.type = type;
    }

    @Override
    public final void onClick(View v) {
      switch (this.type) {
        case 0 -> {
          // Listener untuk memilih warna keyboard
          FontPickerController settings = (FontPickerController) target;
          AppUtils.playButtonSoundIfEnabled(settings.activity);
          // The stored "fkb" colour, or black when unset, is copied into the shared static field
          // and becomes the picker's starting colour. KeyboardColorListener writes the new choice
          // back.
          int keyboardColor = FontPickerController.keyboardColor =
              settings.prefs.getInt("fkb", AppUtils.BLACK_COLOR);
          AmbilWarnaDialog colorpicker =
              new AmbilWarnaDialog(
                  settings.activity, keyboardColor, new KeyboardColorListener(settings));
          // Replaces the picker window's background with the app's colour dialog drawable.
          colorpicker.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
          Context context = settings.activity;
          FontPickerController.setDialogTitle(
              context,
              colorpicker.getDialog(),
              context.getString(R.string.warna_font_keyboards));
          colorpicker.show();
        }
        case 1 -> {
          // Listener untuk info dialog tentang warna kotak
          Context context = ((FontPickerController) target).activity;
          AppUtils.showInfoDialog(
              context, context.getString(R.string.changing_box_theme_info));
        }
        default -> {
          // Listener di QuestionActivity: tampilkan bantuan lalu balik status viewAsButton
          QuestionActivity question = (QuestionActivity) target;
          // Entries 8 and 9 of itemViews are passed, so the array needs at least ten elements.
          TextView[] views = question.itemViews;
          question.toggleItem(views[8], views[9], question.viewAsButton);
          // Flipping the flag after the call means the next click passes the opposite state.
          question.viewAsButton = !question.viewAsButton;
        }
      }
    }
  }
