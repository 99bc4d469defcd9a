/*
 * Click handler of the review screen. Mode 0 builds a dialog for typing a puzzle number and keeps
 * its input field and dialog on the activity. Both ways of submitting end in onSubmitNumber: the
 * keyboard action through EditorDoneListener and the OK button through GridClickListener mode 0.
 * Any other mode passes the view to box selection.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;

/**
 * Mode 0 opens the dialog that asks for a puzzle number: Go on the keyboard or the OK button
 * submits it (onSubmitNumber). Every other mode passes the clicked box to boxChoosed.
 */
public final class NumberClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;
   public final int mode;

   public NumberClickListener(TTSDoneActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSDoneActivity doneActivity = this.activity;
         AppUtils.playButtonSoundIfEnabled(doneActivity);
         // A null parent is passed because the AlertDialog supplies the container.
         View dialogView = doneActivity.getLayoutInflater().inflate(R.layout.dialog_number, null);
         // The field is stored on the activity, so the submit path can read it after this click
         // returns.
         doneActivity.editText = dialogView.findViewById(R.id.editNumber);
         doneActivity.editText.setOnEditorActionListener(new EditorDoneListener(doneActivity));
         // Mode 0 of GridClickListener calls onSubmitNumber, the same path the keyboard action
         // takes.
         dialogView.findViewById(R.id.buttonGo).setOnClickListener(new GridClickListener(doneActivity, 0));
         AlertDialog.Builder builder = new AlertDialog.Builder(doneActivity);
         builder.setView(dialogView);
         // Each click builds a new dialog and replaces the one kept in numberDialog.
         doneActivity.numberDialog = builder.create();
         doneActivity.numberDialog.show();
         break;
      default:
         this.activity.boxChoosed(view);
      }
   }
}
