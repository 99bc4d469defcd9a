/*
 * Handles four clicks by kind. Kind 0 offers the rewarded highlight ad on the play screen, kind 1
 * opens the name editor from settings, and kind 2 opens a given address from settings. Any other
 * kind opens a finished puzzle from its list adapter. The default label sits between case 0 and
 * case 1, but Java still sends 1 and 2 to their own cases, so only other values reach it.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import entity.PuzzleRecord;
import app.font.AppUtils;
import app.tts.list.TtsDoneAdapter;
import app.ui.NameSaveListener;
import app.ui.SettingsFragment;
import reward.HighlightRewardListener;

public final class ShowNameDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public ShowNameDialogClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = (TTSPlayActivity) host;
                AlertDialog alertDialog = (AlertDialog) extra;
                activity.showAdIfDue();
                alertDialog.dismiss();
                activity.showAdIfDue();
                // With a rewarded ad loaded, it is shown with HighlightRewardListener handling the
                // reward, and a full-screen callback is attached after. Without one, only the
                // no_ads snackbar appears. Either way the dialog is already closed.
                if (activity.rewardSorotAd != null) {
                    activity.rewardSorotAd.show(activity, new HighlightRewardListener(activity));
                    activity.rewardSorotAd.setFullScreenContentCallback(new TtsPlayRewardCallback(activity));
                    return;
                } else {
                    AppUtils.showSnackbar(activity, activity.getString(R.string.no_ads), -1);
                    return;
                }
            }
            default:
                TtsDoneAdapter ttsDoneAdapter = (TtsDoneAdapter) host;
                // The adapter holds no activity, so its context is used for both the button sound
                // and the launch.
                AppUtils.playButtonSoundIfEnabled(ttsDoneAdapter.context);
                TtsDoneAdapter.openDoneActivity(ttsDoneAdapter.context, (PuzzleRecord) extra, true);
                return;
            case 1: {
                SettingsFragment fragment = (SettingsFragment) host;
                TextView textName = (TextView) extra;
                int i = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                LayoutInflater from = fragment.getLayoutInflater();
                View dialogLayoutNm = from.inflate(R.layout.dialog_name, null);
                EditText inputName = dialogLayoutNm.findViewById(R.id.inputName);
                // The input starts from the saved nama, or empty when none is stored.
                inputName.setText(fragment.prefs.getString("nama", ""));
                builder.setView(dialogLayoutNm);
                AlertDialog alertDialog = builder.create();
                if (alertDialog.getWindow() != null) {
                    // Only set when the window exists; the transparent background replaces the
                    // default dialog background behind the layout.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Save goes to NameSaveListener with the input, dialog and the settings name
                // label. Cancel reuses AdsDialogClickListener kind 2, which plays the button sound
                // and dismisses.
                dialogLayoutNm.findViewById(R.id.buttonSave).setOnClickListener(new NameSaveListener(fragment, inputName, alertDialog, textName));
                dialogLayoutNm.findViewById(R.id.buttonCancel).setOnClickListener(new AdsDialogClickListener(fragment, alertDialog, 2));
                alertDialog.show();
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) host;
                // On this path extra must be a String address. It is parsed and opened with an
                // ACTION_VIEW intent after the button sound.
                String url = (String) extra;
                int i2 = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                fragment.startActivity(intent);
            }
        }
    }
}
