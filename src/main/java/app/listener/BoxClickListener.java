/*
 * Sends every click to boxChoosed with the tapped view, whatever mode it was built with.
 */
package app.listener;

import android.view.View;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

/**
 * A cell of the review board: every mode passes the tapped box to boxChoosed.
 */
public final class BoxClickListener implements View.OnClickListener {
   public final TTSDoneActivity activity;

   /**
    * The mode argument is accepted but not stored, so every instance behaves the same.
    */
   public BoxClickListener(TTSDoneActivity activity, int mode) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.boxChoosed(view);
   }
}
