package app.font;

import android.os.CountDownTimer;

import app.layout.BoxTextColor;

/**
 * CountDownTimer untuk refresh data setelah perubahan pengaturan.
 */
public final class RefreshCountDownTimer extends CountDownTimer {

    public final FontPickerController settings;

    public RefreshCountDownTimer(FontPickerController settings) {
      // The timer runs 500 ms in total. Its 100 ms ticks are ignored; only onFinish acts.
      super(500, 100);
      this.settings = settings;
    }

    @Override
    public final void onTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
      settings.boxTarget.applyBackground();
      settings.boxTarget.applyLayoutColors();
      settings.boxTarget.applyKeyboardColors();
      settings.boxTarget.applyClueStyle();
      // Box letters are repainted only when not compact, while the box image is updated either way.
      if (!settings.isCompact)
        BoxTextColor.restore(
            settings.activity, settings.boxTarget);
      // Update gambar kotak.
      settings.applyBoxesTheme();
    }
  }
