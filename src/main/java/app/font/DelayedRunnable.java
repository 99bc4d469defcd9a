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
              .withEndAction(new androidx.activity.e_2(boxTarget, 2))
              .start();
          TTSPlayActivity activity2 = boxTarget;
          activity2.views.headerLayout.setVisibility(View.VISIBLE);
          activity2.views.leftRightLayout.setVisibility(View.VISIBLE);
          activity2.views.leftRightLayout.setLayoutAnimation(boxTarget.layoutLeftRight);
          activity2.views.downUpLayout.setVisibility(View.VISIBLE);
          activity2.views.downUpLayout.setLayoutAnimation(boxTarget.layoutDownUp);
          activity2.layoutAdview.setVisibility(View.VISIBLE);
        }
      }
    }
  }
