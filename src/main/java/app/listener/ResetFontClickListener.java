/*
 * For kind 0 it only runs showAdIfDue and dismisses a play-activity dialog. For any other kind it
 * builds and shows a confirmation dialog for resetting fonts from settings. That dialog hands its
 * buttons to other listeners: DialogActionClickListener kind 1 carries the fragment and
 * VoiceSettings through to perform the reset, and MenuActionClickListener kind 3 receives only the
 * dialog.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import app.font.AppUtils;
import app.font.VoiceSettings;
import app.ui.SettingsFragment;

public final class ResetFontClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object extra;

    public ResetFontClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = (TTSPlayActivity) host;
                AlertDialog alertDialog2 = (AlertDialog) extra;
                activity.showAdIfDue();
                alertDialog2.dismiss();
                return;
            }
            default:
                SettingsFragment fragment = (SettingsFragment) host;
                VoiceSettings voiceSettings = (VoiceSettings) extra;
                int i = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                LayoutInflater from = fragment.getLayoutInflater();
                @SuppressLint("InflateParams")
                View dialogLayoutRst = from.inflate(R.layout.dialog_reset, null);
                ((TextView) dialogLayoutRst.findViewById(R.id.pesanDialog)).setText(R.string.back_tobegin);
                ((TextView) dialogLayoutRst.findViewById(R.id.judulDialog)).setText(R.string.reset_font);
                builder.setView(dialogLayoutRst);
                AlertDialog alertDialog = builder.create();
                // getWindow can return null, hence the check. A transparent window background
                // replaces the default dialog background behind the inflated layout.
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The button listeners are attached only after create, because each needs the
                // alertDialog instance it will dismiss.
                dialogLayoutRst.findViewById(R.id.buttonReset).setOnClickListener(new DialogActionClickListener(fragment, voiceSettings, alertDialog, 1));
                dialogLayoutRst.findViewById(R.id.buttonCancel).setOnClickListener(new MenuActionClickListener(alertDialog, 3));
                alertDialog.show();
        }
    }
}
