/*
 * After a 200 ms delay, plays a clapping sound and opens the non-cancelable success dialog for a
 * finished puzzle. The dialog's emoji, rating text and HTML color come from the activity's score
 * tingkat. The title includes the stored player name when one exists, and LayoutRevealRunnable
 * reveals the continue area later. The continue button gets an AdShowClickListener holding the
 * built dialog.
 */
package app.listener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.Objects;
import java.util.Random;

public final class SuccessDialogTimer extends CountDownTimer {
   public final TTSPlayActivity activity;

   public SuccessDialogTimer(TTSPlayActivity activity) {
      super(200L, 100L);
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      TTSPlayActivity playActivity = this.activity;
      Objects.requireNonNull(playActivity);
      // The player is created and stored on the activity even when claps is off; in that case it
      // is never started.
      playActivity.player = MediaPlayer.create(playActivity, R.raw.claps);
      if (Boolean.valueOf(playActivity.soundSetting.prefs.getBoolean("claps", true))) {
         playActivity.player.start();
         // The completion handler is attached only when playback starts.
         playActivity.player.setOnCompletionListener(new MediaCompletionHandler(playActivity.player, 0));
      }

      TTSPlayActivity dialogActivity = this.activity;
      Objects.requireNonNull(dialogActivity);
      AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
      builder.setCancelable(false);
      View dialogView = dialogActivity.getLayoutInflater().inflate(R.layout.dialog_success, (ViewGroup)dialogActivity.findViewById(R.id.successRoot));
      // The dialog background uses the same bg preference as the game and falls back to
      // AppUtils.defaultBackground.
      dialogView.getRootView().setBackgroundColor(dialogActivity.game_pref.getInt("bg", AppUtils.defaultBackground));
      Random random = new Random();
      ConstraintLayout continueLayout = (ConstraintLayout)dialogView.findViewById(R.id.layoutContinue);
      ImageView leftEmoji = (ImageView)dialogView.findViewById(R.id.emoji1);
      ImageView rightEmoji = (ImageView)dialogView.findViewById(R.id.emoji2);
      TextView titleText = (TextView)dialogView.findViewById(R.id.textTitleContinue);
      TextView pointText = (TextView)dialogView.findViewById(R.id.textPointAcuired);
      SharedPreferences prefs = dialogActivity.game_pref;
      String rating = "";
      String playerName = prefs.getString("nama", "");
      int score = dialogActivity.tingkat;
      int emojiRes;
      String colorTag;
      // Emoji, rating text and color depend on the score range
      if (score > 19 && score < 51) {
         if (random.nextBoolean()) {
            emojiRes = R.drawable.ic_emo_crying;
         } else {
            emojiRes = R.drawable.ic_emo_crying2;
         }
         rating = dialogActivity.getString(R.string.tidak_baik);
         colorTag = "<font color='#CF0303'>";
      } else if (score > 54 && score < 70) {
         emojiRes = R.drawable.ic_emo_smirking;
         rating = dialogActivity.getString(R.string.lumayan_baik);
         colorTag = "<font color='#EA980D'>";
      } else if (score > 69 && score < 80) {
         emojiRes = R.drawable.ic_emo_winking;
         rating = dialogActivity.getString(R.string.cukup_baik);
         colorTag = "<font color='#00B0FF'>";
      } else if (score > 79 && score < 100) {
         emojiRes = R.drawable.ic_emo_smiling;
         rating = dialogActivity.getString(R.string.keren);
         colorTag = "<font color='#165F9F'>";
      } else if (score == 100) {
         emojiRes = R.drawable.ic_emo_in_love;
         rating = dialogActivity.getString(R.string.sempurna);
         colorTag = "<font color='#228B22'>";
      } else {
         colorTag = "<font color='#9E9B9B'>";
         emojiRes = 0;
      }

      leftEmoji.setImageResource(emojiRes);
      rightEmoji.setImageResource(emojiRes);
      StringBuilder title;
      String titleSuffix;
      // With a name, the bold tag closes right after the name. Without one, it wraps the
      // you_got_it text and closes before the line break, which is why the two suffixes differ.
      if (!TextUtils.isEmpty(playerName)) {
         title = new StringBuilder();
         title.append("<b>");
         title.append(playerName);
         title.append("</b>, ");
         title.append(dialogActivity.getString(R.string.you_got_it));
         titleSuffix = "<br/><small><small>";
      } else {
         title = new StringBuilder("<b>");
         title.append(dialogActivity.getString(R.string.you_got_it));
         titleSuffix = "</b><br/><small><small>";
      }

      // The title joins the header, the small dengan_nila line and two breaks. It then shows the
      // rating in bold inside the score color tag opened above and closed here.
      titleText.setText(HtmlCompat.fromHtml(title.append(titleSuffix).append(dialogActivity.getString(R.string.dengan_nila))
            .append("</small></small><br/><br/>").append(colorTag).append("<b>").append(rating).append("</b>")
            .append("</font>").toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
      // The points line reuses the same color tag, e.g. a score of 75 shows +75 in that color.
      pointText.setText(HtmlCompat.fromHtml("+" + colorTag + dialogActivity.tingkat + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
      View continueButton = (Button)dialogView.findViewById(R.id.buttonContinue);
      // continueLayout is handed to LayoutRevealRunnable after a 1000 ms countdown with 100 ms
      // ticks.
      AppUtils.runAfterDelay(1000L, 100L, new LayoutRevealRunnable(dialogActivity, continueLayout));
      builder.setView(dialogView);
      Dialog dialog = builder.create();
      // The listener is attached after create so that it can hold the dialog instance.
      continueButton.setOnClickListener(new AdShowClickListener(dialogActivity, dialog, 0));
      dialog.show();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
