/*
 * On tap, opens the detail dialog with the value and percent fixed at construction and the
 * tts_message string. Unlike ShowMaximumListener, it reads no totals from the fragment.
 */
package app.ui;

import android.view.View;

import com.daltevio.ttssimpel.R;

public final class ShowTtsMessageListener implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public final int value;
    public final float percent;

    public ShowTtsMessageListener(StatisticsFragment fragment, int value, float percent) {
        this.fragment = fragment;
        this.value = value;
        this.percent = percent;
    }

    @Override
    public final void onClick(View v) {
        fragment.showDetailDialog(value, percent, fragment.getString(R.string.tts_message));
    }
}
