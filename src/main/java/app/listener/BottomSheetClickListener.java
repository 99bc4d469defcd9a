/*
 * Handles clicks on the crossword play screen by mode. Mode 0 builds and opens a bottom sheet
 * listing every clue, and every other mode passes the clicked view to the activity's boxChoosed.
 * The sheet reads the activity's tts entries and its count k and sorts them into a RecyclerView
 * backed by TtsQuestionAdapter. Its height comes from the shared fit_screen preference, which the
 * FitScreenToggleListener on its screen button later flips.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.font.AppUtils;
import app.model.QuestionItem;
import app.tts.list.TtsQuestionAdapter;
import listeners.InfoClickListener;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class BottomSheetClickListener implements View.OnClickListener {
   public final TTSPlayActivity activity;
   /**
    * Chooses the onClick branch: 0 opens the clue sheet, and any other value, including those
    * above 15, calls boxChoosed.
    */
   public final int mode;

   public BottomSheetClickListener(TTSPlayActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSPlayActivity playActivity = this.activity;
         playActivity.showAdIfDue();
         // A new dialog is stored on the activity each time, because FitScreenToggleListener
         // resizes whatever playActivity.sheetDialog holds when its button is pressed.
         playActivity.sheetDialog = new BottomSheetDialog(playActivity);
         View sheetView = playActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_view, (ViewGroup)playActivity.findViewById(R.id.bottomSheetRootView));
         AppUtils.applyBackgroundTint(sheetView, playActivity.game_pref);
         ArrayList items = new ArrayList();

         // Each entry is "direction|number|...|..."
         for(int index = 1; index < playActivity.k; ++index) {
            StringBuilder entry = new StringBuilder();
            entry.append("");
            entry.append(playActivity.tts[index]);
            // Splits on a literal pipe. An entry with fewer than four fields throws at parts[3],
            // and a non-numeric second field makes parseInt throw. Example: D|5|X|Y gives number
            // 5, answer X and question Y.
            String[] parts = entry.toString().split("\\|");
            // The direction code in the first field is replaced by its display word. D and T are
            // replaced in turn, so an entry starting with T ends up as menurun.
            parts[0] = parts[0].replace("D", "mendatar");
            parts[0] = parts[0].replace("T", "menurun");
            QuestionItem item = new QuestionItem();
            item.number = Integer.parseInt(parts[1]);
            item.direction = parts[0];
            item.question = parts[3];
            item.answer = parts[2];
            items.add(item);
         }

         ((TextView)sheetView.findViewById(R.id.textTotalSize)).setText(playActivity.getString(R.string.all_question));
         ImageView screenButton = (ImageView)sheetView.findViewById(R.id.imageScreen);
         screenButton.setVisibility(0);
         ImageView infoButton = (ImageView)sheetView.findViewById(R.id.imageInfo);
         infoButton.setVisibility(0);
         RecyclerView questionList = (RecyclerView)sheetView.findViewById(R.id.rvBottomSheet);
         // Sorting happens before the adapter is built, so the list shows the comparator's order
         // rather than the order of tts.
         Collections.sort(items, EntryComparator.byValue);
         questionList.setAdapter(new TtsQuestionAdapter(items, playActivity.new TTSPlayActivity2(), playActivity));
         // The scroll runs after the adapter is set, so the list opens at the activity's selected
         // box index.
         questionList.scrollToPosition(playActivity.selectedBoxIndex);
         playActivity.sheetDialog.setContentView(sheetView);
         int heightPixels = playActivity.getResources().getDisplayMetrics().heightPixels;
         // With fit_screen unset or false, the sheet opens at half the screen height with the
         // fit-screen icon, e.g. 1000 px on a 2000 px display. With it true, the sheet opens at
         // full height with the exit icon.
         if (playActivity.game_pref.getBoolean("fit_screen", false) ^ true) {
            screenButton.setImageResource(R.drawable.ic_fit_screen);
            playActivity.setBottomSheetState(playActivity.sheetDialog, heightPixels / 2, 6);
         } else {
            screenButton.setImageResource(R.drawable.ic_fullscreen_exit);
            playActivity.setBottomSheetState(playActivity.sheetDialog, heightPixels, 3);
         }

         // Mode 1 selects the TTSPlayActivity branch, which flips fit_screen and resizes
         // sheetDialog using the heightPixels captured here.
         screenButton.setOnClickListener(new FitScreenToggleListener(playActivity, heightPixels, screenButton, 1));
         infoButton.setOnClickListener(new InfoClickListener(playActivity, 1));
         playActivity.sheetDialog.show();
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
