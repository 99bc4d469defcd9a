/*
 * Trades 500 poin for 5 Eye. With fewer than 500 poin, it only shows a not-enough-points snackbar
 * and leaves the dialog open. Otherwise it closes the dialog, deducts and saves the poin, adds 500
 * to "point_used" and refreshes the total. It then grants the Eye, shows a two-line red and green
 * notice, schedules hideNotif and plays the reward sound.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.font.AppUtils;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class PointPurchaseListener implements View.OnClickListener {
    public final TTSPlayActivity activity;
    public final AlertDialog dialog;

    public PointPurchaseListener(TTSPlayActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // showAdIfDue is called before the balance check, so it runs even when the purchase is
        // refused.
        activity.showAdIfDue();
        // Exactly 500 is enough to buy and leaves 0 poin.
        if (activity.poin < 500) {
            AppUtils.showSnackbar(activity, activity.getString(R.string.poin_tidak_cukup), Snackbar.LENGTH_SHORT);
        } else {
            dialog.dismiss();
            // The compound assignment lowers score before savenilai receives it, so the in-memory
            // and saved scores stay equal; e.g. 620 becomes 120.
            activity.savenilai(activity.poin -= 500);
            // The running total of spent poin grows by 500 on each purchase; e.g. a stored 1000
            // becomes 1500, and a missing key becomes 500.
            int currentPoint = activity.game_pref.getInt("point_used", 0) + 500;
            activity.game_pref.edit().putInt("point_used", currentPoint).apply();
            activity.showTotalPoint();
            activity.setEyeAvailable(5);
            activity.textNotif.setText(HtmlCompat.fromHtml("<font color='#CF0303'>-500 Poin</font><br/><font color='#228B22'>+5 Eye</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Any compound drawables left on textNotif are cleared, so only the HTML text shows.
            activity.textNotif.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            activity.textNotif.setBackgroundResource(R.drawable.bg_layout_menu);
            // Alpha and visibility are reset here, so the notice appears fully opaque whatever
            // state it was left in before.
            activity.textNotif.setAlpha(1f);
            activity.textNotif.setVisibility(View.VISIBLE);
            AppUtils.runAfterDelay(2500L, 500L, activity.hideNotif);
            AppUtils.playRewardSound(activity);
        }
    }
}
