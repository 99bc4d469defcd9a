package app.font;

import android.view.View;

import app.layout.BoardStyler;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Runnable untuk menerapkan ulang gaya papan atau menampilkan layout permainan.
 */
public final class DelayedRunnable implements Runnable {

    /**
     * Types 0 and 1 cast the target to BoardStyler; any other value expects TTSPlayActivity.
     */
    public final int type;
    public final Object target;

    public DelayedRunnable(Object target, int type) {
      this.target = target;
      this.type = type;
    }

    @Override
    public final void run() {
      switch (this.type) {
        case 0 -> {
          // Terapkan ulang warna layout papan.
          ((BoardStyler) this.target).applyLayoutColors();
        }
        case 1 -> {
          // Terapkan ulang gaya petunjuk.
          ((BoardStyler) this.target).applyClueStyle();
        }
        case 3 -> {
          // Jalankan timer setelah papan tampil.
          ((TTSPlayActivity) this.target).views.chrono.start();
        }
        case 4 -> {
          // Tampilkan jumlah bantuan mata yang baru dan munculkan kembali labelnya.
          TTSPlayActivity activity = (TTSPlayActivity) this.target;
          activity.textShowAnswer.setText(String.valueOf(activity.Bantuan_Mata));
          activity.textShowAnswer.animate().alpha(1f).setDuration(1500).start();
        }
        case 5 -> {
          // Sembunyikan gambar loading setelah memudar, siap dipakai lagi oleh puzzle berikutnya.
          TTSPlayActivity activity = (TTSPlayActivity) this.target;
          activity.imageLoading.setVisibility(View.GONE);
          activity.AnimLoading.stop();
          activity.imageLoading.setAlpha(1f);
        }
        default -> {
          // Sembunyikan gambar loading dan tampilkan layout permainan.
          TTSPlayActivity boxTarget = (TTSPlayActivity) this.target;
          // The loading image fades over 1000 ms, but the layouts below become visible right away,
          // during the fade rather than after it.
          boxTarget
              .imageLoading
              .animate()
              .alpha(0f)
              .setDuration(1000L)
              .withEndAction(new DelayedRunnable(boxTarget, 5))
              .start();
          TTSPlayActivity activity2 = boxTarget;
          activity2.views.barLayout.setVisibility(View.VISIBLE);
          activity2.views.keyboardLayout.setVisibility(View.VISIBLE);
          activity2.views.keyboardLayout.setLayoutAnimation(boxTarget.controller);
          activity2.views.gameLayout.setVisibility(View.VISIBLE);
          activity2.views.gameLayout.setLayoutAnimation(boxTarget.controller2);
          activity2.layoutAdview.setVisibility(View.VISIBLE);
        }
      }
    }
  }
