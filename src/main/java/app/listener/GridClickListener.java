/*
 * Shared click handler of the review screen: mode 0 submits the number typed into the dialog, and
 * any other mode selects the tapped box.
 */
package app.listener;

import android.view.View;


import com.daltevio.ttssimpel.activities.TTSDoneActivity;

/**
 * Mode 0 is the OK button of the number dialog and submits the typed number. Every other mode
 * passes the clicked box to boxChoosed.
 */
public final class GridClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;
   public final int mode;

   public GridClickListener(TTSDoneActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // The view is not used here; onSubmitNumber works from the activity's own state.
         this.activity.onSubmitNumber();
         break;
      default:
         this.activity.boxChoosed(view);
      }
   }
}
