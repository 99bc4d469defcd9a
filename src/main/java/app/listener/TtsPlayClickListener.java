/*
 * Handles clicks on the play screen by mode. Mode 0 counts the board's answer boxes and how many
 * still lack the right letter, then shows both in an info dialog. Mode 1 shows the with_this_help
 * text, and every other mode forwards the view to boxChoosed.
 */
package app.listener;

import android.view.View;

import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class TtsPlayClickListener implements View.OnClickListener {
   public final TTSPlayActivity activity;
   public final int mode;

   public TtsPlayClickListener(TTSPlayActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSPlayActivity playActivity = this.activity;
         playActivity.showAdIfDue();
         int totalBoxes = 0;
         int matchedBoxes = 0;

         // Box 0 is not part of the board, counting starts at 1
         for(int box = 1; box < 145; ++box) {
            // Boxes with an empty expected answer belong to no word and are skipped. jawaban and
            // huruf must both have at least 145 entries, since indices run to 144.
            if (playActivity.jawaban[box].equals("") ^ true) {
               ++totalBoxes;
               // A box counts as filled only when the typed letter equals the expected one
               // exactly, so a wrong letter still counts as needing to be filled.
               if (playActivity.jawaban[box].equals(playActivity.huruf[box])) {
                  ++matchedBoxes;
               }
            }
         }

         StringBuilder message = new StringBuilder();
         message.append(playActivity.getString(R.string.total_all_boxes));
         message.append(" : ");
         message.append(totalBoxes);
         message.append("<br/><br/>");
         message.append(playActivity.getString(R.string.boxes_need_to_fill));
         message.append(" : ");
         // Example: 40 answer boxes with 25 correct shows 40 and 15.
         message.append(totalBoxes - matchedBoxes);
         AppUtils.showInfoDialog(playActivity, message.toString());
         break;
      case 1:
         // Mode 1 reads no board state; it only shows a fixed string resource.
         AppUtils.showInfoDialog(this.activity, this.activity.getString(R.string.with_this_help));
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
      case 16:
         this.activity.boxChoosed(view);
         break;
      default:
         this.activity.boxChoosed(view);
      }

   }
}
