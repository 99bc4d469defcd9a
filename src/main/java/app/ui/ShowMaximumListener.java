/*
 * On tap, opens the fragment's detail dialog with totalPoints and percentComplete read at click
 * time. The message joins is_is, x, tts_yang and this_is_maximum with single spaces.
 */
package app.ui;

import android.view.View;

import com.daltevio.ttssimpel.R;

public final class ShowMaximumListener implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public final int x;

    public ShowMaximumListener(StatisticsFragment fragment, int x) {
        this.fragment = fragment;
        this.x = x;
    }

    @Override
    public final void onClick(View v) {
        fragment.showDetailDialog(fragment.totalPoints, fragment.percentComplete, fragment.getString(R.string.is_is) + " " + x + " " + fragment.getString(R.string.tts_yang) + " " + fragment.getString(R.string.this_is_maximum));
    }
}
