/*
 * Toggles a bottom sheet between full and half screen height and stores the choice in the
 * fit_screen preference. Mode 0 drives the TTSDoneActivity sheet through its SP preferences and
 * configureBottomSheet. Any other mode drives the TTSPlayActivity sheetDialog through game_pref
 * and setBottomSheetState. The host passed in must match the mode, because each branch casts it.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSDoneActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class FitScreenToggleListener implements View.OnClickListener {
   public final AppCompatActivity host;
   /**
    * Captured when the listener is built and never reread, so the half-height case uses that
    * height, e.g. 2000 gives 1000.
    */
   public final int screenHeight;
   public final ImageView fitButton;
   public final int mode;

   public FitScreenToggleListener(AppCompatActivity host, int screenHeight, ImageView fitButton, int mode) {
      this.mode = mode;
      this.host = host;
      this.screenHeight = screenHeight;
      this.fitButton = fitButton;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TTSDoneActivity doneActivity = (TTSDoneActivity)this.host;
         int doneHeight = this.screenHeight;
         ImageView doneButton = this.fitButton;
         int doneIcon;
         // An unset preference counts as false, so the first press switches to full height, state
         // 3 and the exit icon. The next press stores false and returns to half height, state 6
         // and the fit-screen icon.
         if (doneActivity.SP.getBoolean("fit_screen", false) ^ true) {
            doneActivity.SP.edit().putBoolean("fit_screen", true).apply();
            doneActivity.configureBottomSheet(doneActivity.bottomSheet, doneHeight, 3);
            doneIcon = R.drawable.ic_fullscreen_exit;
         } else {
            doneActivity.SP.edit().putBoolean("fit_screen", false).apply();
            doneActivity.configureBottomSheet(doneActivity.bottomSheet, doneHeight / 2, 6);
            doneIcon = R.drawable.ic_fit_screen;
         }

         doneButton.setImageResource(doneIcon);
         break;
      default:
         TTSPlayActivity playActivity = (TTSPlayActivity)this.host;
         int playHeight = this.screenHeight;
         ImageView playButton = this.fitButton;
         int playIcon;
         if (playActivity.game_pref.getBoolean("fit_screen", false) ^ true) {
            playActivity.game_pref.edit().putBoolean("fit_screen", true).apply();
            playActivity.setBottomSheetState(playActivity.sheetDialog, playHeight, 3);
            playIcon = R.drawable.ic_fullscreen_exit;
         } else {
            playActivity.game_pref.edit().putBoolean("fit_screen", false).apply();
            playActivity.setBottomSheetState(playActivity.sheetDialog, playHeight / 2, 6);
            playIcon = R.drawable.ic_fit_screen;
         }

         playButton.setImageResource(playIcon);
      }

   }
}
