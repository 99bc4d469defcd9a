/*
 * Click listener for buttons inside play-screen dialogs, holding the activity and the dialog the
 * button belongs to. Kind 0 closes the dialog and, if a row is selected, shares the question and
 * the answer length through a share sheet; otherwise it shows a snackbar. Kind 1 closes the dialog
 * and shows the loaded rewarded ad, or shows a no-ads snackbar when none is loaded. Any other kind
 * opens a yes/no confirmation over the original dialog.
 */
package app.listener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.ads.RewardAdListener;
import androidx.appcompat.app.AlertDialog;
import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class TtsPlayDialogClickHandler implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched; any other value opens the confirmation dialog.
     */
    public final int kind;
    public final TTSPlayActivity activity;
    public final AlertDialog dialog;

    public TtsPlayDialogClickHandler(TTSPlayActivity activity, AlertDialog dialog, int kind) { this.kind = kind; this.activity = activity; this.dialog = dialog; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                activity.showAdIfDue();
                // The dialog is dismissed in both cases, so the snackbar for an unselected row
                // appears without it.
                dialog.dismiss();
                if (activity.boxSelected) {
                    // pertanyaan bantuan sosmed tayang.
                    String pesan = "Pertanyaan : " + activity.hurufid +
                            "\n\nJawabannya " + (activity.jawabanNamex.length()) + " kotak" + "\n\n" +
                            "https://play.google.com/store/apps/details?id=com.daltevio.ttssimpel";
                    // The answer length is the character count of jawabanNamex, so a five-letter
                    // answer is shared as "5 kotak".
                    AppUtils.shareText(activity, "TTS Simpel", pesan, "Ask via");
                } else {
                    // snackbar tayang
                    AppUtils.showSnackbar(activity, activity.getString(R.string.pilih_barisan_dulu), 0);
                }
                break;
            }
            case 1: {
                TTSPlayActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                activity.showAdIfDue();
                // cek kuota iklan. ada apa gak?
                if (activity.rewardAd != null) {
                    // jika ada, dialog bantuan eye ditutup dulu, lalu reward Ad ditayangkan.
                    dialog.dismiss();
                    // The second argument of show is the reward-earned listener, while
                    // PlayAdCallback, set on the next line, receives the full-screen show and
                    // dismiss events.
                    activity.rewardAd.show(activity, new RewardAdListener(activity));
                    activity.rewardAd.setFullScreenContentCallback(new PlayAdCallback(activity));
                } else {
                    // snackbar no ad
                    AppUtils.showSnackbar(activity, activity.getString(R.string.no_ads), -1);
                }
                break;
            }
            default: {
                TTSPlayActivity activity = this.activity;
                AlertDialog dialog = this.dialog;
                View tanyaLagiView = activity.getLayoutInflater().inflate(R.layout.dialog_no_answer_dialog, null);
                AlertDialog.Builder tanyaLagibuilder = new AlertDialog.Builder(activity);
                tanyaLagibuilder.setView(tanyaLagiView);
                AlertDialog tanyaLagidialog = tanyaLagibuilder.create();
                // A transparent window background lets the inflated layout's own background show
                // as the dialog's shape.
                if (tanyaLagidialog.getWindow() != null) {
                    tanyaLagidialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // The yes listener receives both the confirmation and the original dialog; this
                // branch does not dismiss the original one.
                tanyaLagiView.findViewById(R.id.buttonYes).setOnClickListener(new DialogAnswerResetListener(activity, tanyaLagidialog, dialog));
                // The no button gets only the confirmation dialog.
                tanyaLagiView.findViewById(R.id.buttonNo).setOnClickListener(new ScoreSortClickListener(tanyaLagidialog, 1));
                tanyaLagidialog.show();
                break;
            }
        }
    }
}
