/*
 * Handles clicks on the play screen by mode. Mode 0 works as a delete key that clears a letter of
 * the currently selected word, and every other mode forwards the view to boxChoosed. Clearing
 * moves the activity's selectedBox, then writes a blank into the grid views and into huruf.
 * checkTerambilTemen, savedata, the optional hint and highlightCell then all act on the new
 * position.
 */
package app.listener;

import android.view.View;

import app.ads.AdsInitializer;
import app.quote.UiUtils;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class BoxAnswerClickListener implements View.OnClickListener {
   public final TTSPlayActivity activity;
   public final int mode;

   public BoxAnswerClickListener(TTSPlayActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSPlayActivity playActivity = this.activity;
         // The shake animation and the ad check run on every press, even when no box is selected
         // and nothing is cleared.
         view.startAnimation(playActivity.shake_anim);
         playActivity.showAdIfDue();
         if (playActivity.boxSelected) {
            playActivity.pressedKey = " ";
            int selected = playActivity.selectedBox;
            int last = playActivity.endposisi;
            // Step back to the previous box of the current word
            if (selected < last && selected > playActivity.startposisi || selected == last) {
               // If jawabanList is neither D nor T, the selection does not move.
               if (playActivity.jawabanList.equals("D")) {
                  --playActivity.selectedBox;
               }

               if (playActivity.jawabanList.equals("T")) {
                  playActivity.selectedBox -= 12;
               }
            }

            // Everything from here on uses the stepped-back selectedBox. The box that gets cleared
            // is therefore the one before the current box, unless the current box is startposisi.
            UiUtils.setChoiceText(playActivity.views, playActivity.selectedBox, playActivity.pressedKey, playActivity.j, playActivity.final_alamat);
            // The answer is stored before checkTerambilTemen and savedata run, so both see the
            // cleared letter.
            playActivity.huruf[playActivity.selectedBox] = playActivity.pressedKey;
            playActivity.checkTerambilTemen.run();
            playActivity.savedata();
            if (playActivity.ShowKotak) {
               playActivity.createHintRunnable(playActivity.selectedBox).run();
            }

            AdsInitializer.highlightCell(playActivity.selectedBox, playActivity.views, playActivity.j, playActivity.final_alamat);
         }
         break;
      case 1:
         this.activity.boxChoosed(view);
         break;
      case 2:
         this.activity.boxChoosed(view);
         break;
      case 3:
         this.activity.boxChoosed(view);
         break;
      case 4:
         this.activity.boxChoosed(view);
         break;
      case 5:
         this.activity.boxChoosed(view);
         break;
      case 6:
         this.activity.boxChoosed(view);
         break;
      case 7:
         this.activity.boxChoosed(view);
         break;
      case 8:
         this.activity.boxChoosed(view);
         break;
      case 9:
         this.activity.boxChoosed(view);
         break;
      case 10:
         this.activity.boxChoosed(view);
         break;
      case 11:
         this.activity.boxChoosed(view);
         break;
      case 12:
         this.activity.boxChoosed(view);
         break;
      case 13:
         this.activity.boxChoosed(view);
         break;
      case 14:
         this.activity.boxChoosed(view);
         break;
      case 15:
         this.activity.boxChoosed(view);
         break;
      default:
         this.activity.boxChoosed(view);
      }

   }
}
