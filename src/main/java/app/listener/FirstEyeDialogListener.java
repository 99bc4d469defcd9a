/*
 * Handles the button of the first eye-hint dialog: it closes the dialog, stores first_eye as false
 * in game_pref, then calls useEyeHint.
 */
package app.listener;

import android.content.DialogInterface;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.Objects;

public final class FirstEyeDialogListener implements DialogInterface.OnClickListener {
   public final TTSPlayActivity activity;

   public FirstEyeDialogListener(TTSPlayActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      TTSPlayActivity playActivity = this.activity;
      // A null activity throws here, before the dialog is dismissed or the preference is changed.
      Objects.requireNonNull(playActivity);
      dialog.dismiss();
      playActivity.game_pref.edit().putBoolean("first_eye", false).apply();
      playActivity.useEyeHint();
   }
}
