/*
 * The mode fixed in the constructor decides what a tap does: it opens one of two info dialogs,
 * with text from string resources, or hands the tap to the play screen's box selection.
 */
package listeners;

import android.view.View;

import app.font.AppUtils;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

/**
 * Mode 0 (the timer) explains the time and the points, mode 1 (the question list's info icon)
 * explains the list; every other mode selects the tapped box.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final int mode;

    public InfoClickListener(TTSPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // On the timer the ad check runs first and the dialog opens after it, on every
                // tap.
                this.activity.showAdIfDue();
                AppUtils.showInfoDialog(this.activity, this.activity.getString(R.string.info_waktu));
                break;
            case 1:
                AppUtils.showInfoDialog(this.activity, this.activity.getString(R.string.info_daftar_soal));
                break;
            default:
                this.activity.boxChoosed(view);
        }
    }
}
