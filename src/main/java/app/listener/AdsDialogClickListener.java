/*
 * Dispatches dialog button clicks by kind. Kinds 0 and 1 act on the play activity, and any other
 * kind acts on the settings screen. Each path dismisses the dialog it was given. Both
 * play-activity paths call showAdIfDue before their own work.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import app.font.AppUtils;
import app.ui.SettingsFragment;

public final class AdsDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final AlertDialog dialog;

    public AdsDialogClickListener(Object host, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = (TTSPlayActivity) this.host;
                AlertDialog alertDialog = this.dialog;
                activity.showAdIfDue();
                // While ShowKotak is set, no highlight is offered and only the sudah_bantuan
                // snackbar appears.
                if (!activity.ShowKotak) {
                    // The highlight dialog opens when a rewarded highlight ad is loaded or when
                    // the stored sorot_value is not zero. The preference defaults to 1, so with no
                    // key saved the dialog opens even without an ad. Only a missing ad together
                    // with a stored 0 leads to the no_ads_no_sorot snackbar.
                    if (activity.rewardSorotAd != null || activity.game_pref.getInt("sorot_value", 1) != 0) {
                        activity.showHighlightDialog();
                    } else {
                        AppUtils.showSnackbar(activity, activity.getString(R.string.no_ads_no_sorot), 0);
                    }
                } else {
                    AppUtils.showSnackbar(activity, activity.getString(R.string.sudah_bantuan), -1);
                }
                // The dialog is dismissed last here, after any highlight dialog or snackbar has
                // been started.
                alertDialog.dismiss();
                break;
            }
            case 1: {
                TTSPlayActivity activity = (TTSPlayActivity) this.host;
                AlertDialog alertDialog = this.dialog;
                activity.showAdIfDue();
                alertDialog.dismiss();
                // Unlike kind 0, the eye hint runs after the dialog is already dismissed.
                activity.useEyeHint();
                break;
            }
            default:
                SettingsFragment fragment = (SettingsFragment) host;
                AlertDialog alertDialogHolder = dialog;
                int i = SettingsFragment.DEFAULT_INDEX;
                // The settings path only plays the button sound and closes the dialog; it changes
                // no setting.
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                alertDialogHolder.dismiss();
        }
    }
}
