/*
 * Click handler of the review screen: mode 0 plays the button sound and loads the next stored
 * puzzle, and any other mode passes the view to box selection.
 */
package app.listener;

import android.view.View;

import app.font.AppUtils;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

/**
 * Mode 0 opens the next finished puzzle (row id + 1). Every other mode passes the clicked box to
 * boxChoosed.
 */
public final class NextClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;
   public final int mode;

   public NextClickListener(TTSDoneActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         AppUtils.playButtonSoundIfEnabled(this.activity);
         // The target is the current nomor_TTS plus one, so from row 4 it asks load for row 5.
         this.activity.load(this.activity.nomor_TTS + 1);
         break;
      default:
         this.activity.boxChoosed(view);
      }
   }
}
