/*
 * Handles three dialog buttons by kind. Kinds 0 and 1 call showAdIfDue and dismiss a play-activity
 * dialog, and kind 0 also shows the klik_ikon_mata snackbar. Any other kind marks the app as rated
 * and opens its store page from the main activity. Here host is typed AppCompatActivity rather
 * than Object, so each cast can only fail between activity classes.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.font.AppUtils;

import java.util.Objects;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;
    public final AlertDialog dialog;

    public RateDialogClickListener(AppCompatActivity host, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TTSPlayActivity activity = (TTSPlayActivity) host;
                AlertDialog alertDialogHolder = dialog;
                activity.showAdIfDue();
                alertDialogHolder.dismiss();
                // The snackbar is raised on the activity after its dialog has closed.
                AppUtils.showSnackbar(activity, activity.getString(R.string.klik_ikon_mata), -1);
                return;
            }
            case 1: {
                TTSPlayActivity activity = (TTSPlayActivity) host;
                AlertDialog alertDialogHolder = dialog;
                activity.showAdIfDue();
                alertDialogHolder.dismiss();
                return;
            }
            default:
                MainActivity mainActivity = (MainActivity) host;
                AlertDialog alertDialogHolder = dialog;
                String keyToday = MainActivity.todayKey;

                Objects.requireNonNull(mainActivity);

                // alreadyrate is stored before the store intent starts, so the flag is set even if
                // the page never opens.
                alertDialogHolder.dismiss();
                mainActivity.prefs.edit().putBoolean("alreadyrate", true).apply();
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.daltevio.ttssimpel")));
        }
    }
}
