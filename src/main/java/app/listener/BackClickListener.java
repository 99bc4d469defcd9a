/*
 * Handles two roles of the review screen: in mode 0 it plays the button sound and closes the
 * screen, and any other mode passes the view to box selection.
 */
package app.listener;

import android.view.View;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

/**
 * Mode 0 closes the review screen. Every other mode passes the clicked box to boxChoosed.
 */
public final class BackClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;
   public final int mode;

   public BackClickListener(TTSDoneActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         AppUtils.playButtonSoundIfEnabled(this.activity);
         // finish ends this activity, so the screen that started it shows again.
         this.activity.finish();
         break;
      default:
         this.activity.boxChoosed(view);
      }
   }
}
