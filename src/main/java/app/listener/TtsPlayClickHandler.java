package app.listener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Play-screen click handler. Kind 0 runs the eye (answer reveal) flow, and every other kind
 * forwards the clicked view to boxChoosed.
 */
public final class TtsPlayClickHandler implements View.OnClickListener {
    public final int kind;
    public final TTSPlayActivity activity;

    public TtsPlayClickHandler(TTSPlayActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    @Override
    public final void onClick(View view) {
        // Kinds 1 to 15 and any unlisted value share one branch, so only kind 0 behaves
        // differently.
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = this.activity;
                // This runs before any check, so it also runs when no row is selected or no eye is
                // left.
                activity.showAdIfDue();
                
                int messageRes;
                if (activity.boxSelected) {
                    // While "first_eye" is absent or true, this explanation dialog is shown
                    // instead of checking or spending an eye.
                    if (activity.game_pref.getBoolean("first_eye", true)) {
                        // string pada textview yang seharusnya tampil di dialog
                        TextView messageText = new TextView(activity);
                        messageText.setText(R.string.showanswer_firstime_message);
                        messageText.setTextSize(15f);
                        messageText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.white80));
                        messageText.setPadding(40, 40,40,0);
                        // dialog untuk menampilkan pesan/string
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setCustomTitle(messageText);
                        builder.setPositiveButton(activity.getString(R.string.ok_understand), new FirstEyeDialogListener(activity));
                        // set background dialog
                        Dialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_setting);
                        // tayang dialog
                        dialog.show();
                    } else if (activity.Bantuan_Mata != 0) {
                        // Cek kata apakah benar atau belum
                        String indexNumber = String.valueOf(Collections.singletonList(activity.jawabanx)).replace("]", "")
                                .replace("[", "");
                        // The clue's text is split after its first "|" into box indexes. For
                        // example, "x|12|13|14" gives 12, 13, 14. With no "|", indexOf returns -1
                        // and the whole text is parsed. Any non-numeric part throws
                        // NumberFormatException.
                        String finalIndexNumbers = indexNumber.substring(indexNumber.indexOf("|") + 1);
                        String[] indexNumbers = finalIndexNumbers.split("\\|");
                        int[] finalNumbers = new int[indexNumbers.length];
                        for (int i = 0; i < indexNumbers.length; i++) {
                            finalNumbers[i] = Integer.parseInt(indexNumbers[i]);
                        }
                        // There is one entry per answer letter, so the clue must list at least
                        // jawabanNamex.length() indexes, each inside teksKotak.
                        String[] dataSrouceArray = new String[activity.jawabanNamex.length()];
                        for (int j = 0; j < activity.jawabanNamex.length(); j++) {
                            dataSrouceArray[j] = activity.teksKotak[finalNumbers[j]].getText().toString();
                        }
                        // Arrays.toString gives "[A, B, C]". Stripping brackets, commas and spaces
                        // leaves "ABC". A comma or space typed into a box is stripped too.
                        final String dataSource = Arrays.toString(dataSrouceArray).replace("]", "").replace("[", "").replace(",", "").replace(" ", "");
                        // If the boxes already match the stored answer or jawabanNamex itself, the
                        // player is asked to confirm before anything else happens. A missing prefs
                        // entry returns the fixed default, which the box text is compared against.
                        if (activity.jawaban_pref.getString(activity.jawabanNamex, "support@mail.example").equals(dataSource) || dataSource.equals(activity.jawabanNamex)) {
                            //cek jawban ulang apakah sdh benar. Benar:
                            AlertDialog.Builder tanyaLagibuilder = new AlertDialog.Builder(activity);
                            View tanyaLagiView = activity.getLayoutInflater().inflate(R.layout.dialog_reset, null);
                            //judul
                            TextView judul = tanyaLagiView.findViewById(R.id.judulDialog);
                            //pesan utama dialog
                            TextView infoPesan = tanyaLagiView.findViewById(R.id.pesanDialog);
                            //tombol reset
                            Button btnReset = tanyaLagiView.findViewById(R.id.buttonReset);
                            //set judul nya
                            judul.setText(R.string.see_again);
                            //set pesan nya
                            infoPesan.setText(R.string.you_have_seen);
                            btnReset.setText(R.string.see_it);
                            tanyaLagibuilder.setView(tanyaLagiView);
                            AlertDialog tanyaLagidialog = tanyaLagibuilder.create();
                            if (tanyaLagidialog.getWindow() != null) {
                                // A transparent window background lets the inflated layout's own
                                // background show.
                                tanyaLagidialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            btnReset.setOnClickListener(new AdsDialogClickListener(activity, tanyaLagidialog, 1));
                            tanyaLagiView.findViewById(R.id.buttonCancel).setOnClickListener(new RateDialogClickListener(activity, tanyaLagidialog, 1));
                            tanyaLagidialog.show();
                        } else {
                            //cek jawaban ulang salah. pakai eye:
                            activity.useEyeHint();
                        }
                    } else {
                        // kuota mata habis :
                        MediaPlayer tonotenough = MediaPlayer.create(activity, R.raw.not_enough);
                        // The sound plays even when the dialog below opens. The player is handed
                        // to MediaCompletionHandler, which releases it on completion.
                        tonotenough.start();
                        tonotenough.setOnCompletionListener(new MediaCompletionHandler(tonotenough, 0));
                        // cek kuota iklan dan kuota pctp. Harus ada salah satu ada (atau ada dua-duanya). baru tayang mata tambahan.
                        if (activity.rewardAd != null || activity.poin > 499) {
                            // This runs only when a reward ad is loaded or the score is at least
                            // 500. Otherwise a snackbar is shown.
                            AlertDialog.Builder builderaddmore = new AlertDialog.Builder(activity);
                            View dialogvieweye = activity.getLayoutInflater().inflate(R.layout.dialog_add_more_eye, null);
                            // tombol pctp
                            Button buttonPoint = dialogvieweye.findViewById(R.id.buttonBarterPoint);
                            // "< 500" here and "> 499" above are the same 500-point threshold, so
                            // change both together.
                            if (activity.poin < 500) {
                                // kuota pctp kurang dari 500, maka tombol pctp gak ada.
                                buttonPoint.setVisibility(View.GONE);
                            } else {
                                // pctp 500 ke atas jadi tayang.
                                buttonPoint.setVisibility(View.VISIBLE);
                            }
                            builderaddmore.setView(dialogvieweye);
                            AlertDialog dialogaddmore = builderaddmore.create();
                            if (dialogaddmore.getWindow() != null) {
                                dialogaddmore.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            dialogvieweye.findViewById(R.id.buttonWatchAds).setOnClickListener(new TtsPlayDialogClickHandler(activity, dialogaddmore, 1));
                            dialogvieweye.findViewById(R.id.buttonBarterPoint).setOnClickListener(new PointPurchaseListener(activity, dialogaddmore));
                            dialogvieweye.findViewById(R.id.buttonCancel).setOnClickListener(new ResetFontClickListener(activity, dialogaddmore, 0));
                            dialogaddmore.show();
                        } else {
                            //kuota iklan null dan pctp kurang dari 500: snackbar.
                            messageRes = R.string.mata_tidak_cukup;
                            AppUtils.showSnackbar(activity, activity.getString(messageRes), -1);
                        }
                    }
                } else {
                    // snackbar perintah pilih barisan
                    messageRes = R.string.pilih_barisan_dulu;
                    // Without a selected row, nothing else in this branch runs.
                    AppUtils.showSnackbar(activity, activity.getString(messageRes), -1);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default: {
                this.activity.boxChoosed(view);
                break;
            }
        }
    }
}
