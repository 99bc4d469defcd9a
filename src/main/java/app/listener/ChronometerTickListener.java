/*
 * Rewrites the chronometer's text on each tick as HH:MM:SS of elapsed time, then compares that
 * text with every entry of the activity's waktuTingkat. Each match lowers tingkat by 5 through
 * updateBantuanPoint, refreshes and fades in the point label, and shows a toast. A separate
 * snackbar appears when the text reads 00:04:00. The activity's public fields are read and written
 * directly from the tick callback.
 */
package app.listener;

import android.os.SystemClock;
import android.widget.Chronometer;

import app.font.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public final TTSPlayActivity activity;

    public ChronometerTickListener(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Milliseconds since the base are split into whole hours, minutes and seconds by integer
        // division; e.g. 3,725,000 ms gives h=1, m=2, s=5, which is shown as 01:02:05.
        int h = (int) (time / 3600000);
        int m = (int) (time - h * 3600000) / 60000;
        int s = (int) (time - h * 3600000 - m * 60000) / 1000;
        // Zero padding makes the text match the HH:MM:SS strings in waktuTingkat and the
        // four-minute check.
        String hh = h < 10 ? "0" + h : String.valueOf(h);
        String mm = m < 10 ? "0" + m : String.valueOf(m);
        String ss = s < 10 ? "0" + s : String.valueOf(s);
        chronometer.setText(new StringBuilder().append(hh).append(":")
                .append(mm).append(":").append(ss).toString());
        // The text is read back from the view, so the comparisons below use exactly the string
        // that was just set.
        String durationText = chronometer.getText().toString();
        // each listed elapsed time costs 5 points
        for (String timeText : activity.waktuTingkat) {
            if (durationText.equals(timeText)) {
                // The compound assignment lowers tingkat by 5 before it is passed on. The
                // first argument is 1 with hints on, otherwise 0.
                activity.updateBantuanPoint(activity.ShowKotak ? 1 : 0, activity.tingkat -= 5);
                // The label is made transparent, given the lowered tingkat and then faded in over
                // 1200 ms.
                activity.views.textPoint.setAlpha(0f);
                activity.views.textPoint.setText((activity.getString(R.string.poin_penyelesaian)+ " " + activity.tingkat));
                activity.views.textPoint.animate().alpha(1f).setDuration(1200).start();
                AppUtils.showToast(activity.getApplicationContext(), "-5 Poin");
            }
        }
        if (durationText.equals("00:04:00")) {
            AppUtils.showSnackbar(activity, activity.getString(R.string.poin_reducing_start), Snackbar.LENGTH_LONG);
        }
    }
}
