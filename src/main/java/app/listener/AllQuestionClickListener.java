/*
 * Click handler of the review screen, where one class serves two roles chosen by mode. In mode 0
 * it builds a bottom sheet listing every clue of the loaded puzzle. The entries are parsed from
 * isiFull and sorted, then given to TtsQuestionAdapter with a BoxSelectListener. The sheet is
 * sized by the fit_screen preference, and its screen button gets a FitScreenToggleListener tied to
 * the same sheet.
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

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Mode 0 builds and shows the sheet with all clues of the reviewed puzzle, each with its answer.
 * Every other mode passes the clicked box to boxChoosed.
 */
public final class AllQuestionClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;
   public final int mode;

   public AllQuestionClickListener(TTSDoneActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSDoneActivity doneActivity = this.activity;
         AppUtils.playButtonSoundIfEnabled(doneActivity);
         // A new sheet on each click; the fit-screen toggle resizes the one stored here.
         doneActivity.bottomSheet = new BottomSheetDialog(doneActivity);
         // Inflating against the root view lets the layout take its params from it.
         View sheetView = doneActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_view, (ViewGroup)doneActivity.findViewById(R.id.bottomSheetRootView));
         ArrayList<QuestionItem> items = new ArrayList<>();

         // Each entry is "D|13|KATA|clue|": direction, start box, answer, clue.
         for(int index = 1; index <= doneActivity.jumlahSoal; ++index) {
            // split takes a regex, so the bar is escaped. The trailing empty piece is dropped, so
            // "D|13|RUMAH|clue|" gives four parts.
            String[] parts = doneActivity.isiFull[index].split("\\|");
            QuestionItem item = new QuestionItem();
            // Only "T" maps to menurun; any other direction letter, including "D", gives mendatar.
            item.direction = parts[0].equals("T") ? "menurun" : "mendatar";
            // The box number must be plain digits, or parseInt throws NumberFormatException.
            item.number = Integer.parseInt(parts[1]);
            item.answer = parts[2];
            item.question = parts[3];
            items.add(item);
         }

         ((TextView)sheetView.findViewById(R.id.textTotalSize)).setText(doneActivity.getString(R.string.all_question));
         ImageView screenButton = (ImageView)sheetView.findViewById(R.id.imageScreen);
         screenButton.setVisibility(View.VISIBLE);
         RecyclerView questionList = (RecyclerView)sheetView.findViewById(R.id.rvBottomSheet);
         // Sorting happens before the adapter is built, so list positions follow this order and
         // not the order of isiFull.
         Collections.sort(items, EntryComparator.byValueCopy);
         questionList.setAdapter(new TtsQuestionAdapter(items, doneActivity.new BoxSelectListener(), doneActivity));
         // pilihNomor is used as a position in the sorted list.
         questionList.scrollToPosition(doneActivity.pilihNomor);
         doneActivity.bottomSheet.setContentView(sheetView);
         int heightPixels = doneActivity.getResources().getDisplayMetrics().heightPixels;
         // Off gives half the display height with 6, on gives the full height with 3.
         if (doneActivity.SP.getBoolean("fit_screen", false) ^ true) {
            screenButton.setImageResource(R.drawable.ic_fit_screen);
            doneActivity.configureBottomSheet(doneActivity.bottomSheet, heightPixels / 2, 6);
         } else {
            screenButton.setImageResource(R.drawable.ic_fullscreen_exit);
            doneActivity.configureBottomSheet(doneActivity.bottomSheet, heightPixels, 3);
         }

         // Mode 0 makes the toggle cast its host to TTSDoneActivity.
         screenButton.setOnClickListener(new FitScreenToggleListener(doneActivity, heightPixels, screenButton, 0));
         // The sheet is shown only after its content and size are set.
         doneActivity.bottomSheet.show();
         break;
      default:
         // Any mode other than 0 forwards the clicked view as a board box.
         this.activity.boxChoosed(view);
      }
   }
}
