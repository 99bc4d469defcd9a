package app.font;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.HideLayoutRunnable;
import app.ui.SettingsFragment;

/**
 * Click listener untuk pemilihan jenis huruf.
 * Menangani:
 * - Pemilihan jenis huruf untuk keyboard
 * - Pemilihan jenis huruf untuk kotak jawaban
 * - Tombol sembunyikan layout di SettingsFragment
 */
public final class FontTypeClickListener implements View.OnClickListener {

    /**
     * Types 0 and 1 expect a FontPickerController target and a bottom sheet view. Any other value
     * expects a SettingsFragment and a LinearLayout.
     */
    public final int type;
    public final Object target;
    public final Object view;

    public FontTypeClickListener(Object target, Object view, int type) {
      this.target = target;
      this.view = view;
      this.type = type;
    }

    @Override
    public final void onClick(View v) {
      switch (this.type) {
        case 0 -> {
          // Listener untuk pilihan jenis huruf keyboard.
          ((FontPickerController) target)
              .showFontPicker(
                  "keyboard_font_type", (BottomSheetDialog) view);
        }
        case 1 -> {
          // Listener untuk pilihan jenis huruf kotak.
          ((FontPickerController) target)
              .showFontPicker("box_font_type", (BottomSheetDialog) view);
        }
        default -> {
          // Listener untuk menyembunyikan layout dengan animasi.
          SettingsFragment settings = (SettingsFragment) target;
          LinearLayout linearLayout = (LinearLayout) view;
          AppUtils.playButtonSoundIfEnabled(settings.requireActivity());
          // scrollCredits fades over 1200 ms. HideLayoutRunnable runs only when the fade ends, not
          // if the animation is cancelled.
          settings
              .scrollCredits
              .animate()
              .alpha(0f)
              .setDuration(1200L)
              .withEndAction(new HideLayoutRunnable(settings, linearLayout))
              .start();
        }
      }
    }
  }
