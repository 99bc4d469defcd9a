/*
 * Kind 0 expands or collapses the third question item. Any other kind stores bestDuration as the
 * explainer key on statistics and opens the best-duration list.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import app.font.AppUtils;
import app.ui.StatisticsFragment;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public SortOptionClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QuestionActivity questionActivity = (QuestionActivity) host;
                TextView[] views = questionActivity.itemViews;
                // The third item uses itemViews 4 and 5. toggleItem gets the old flag, which is
                // then inverted to match.
                questionActivity.toggleItem(views[4], views[5], questionActivity.thirdItemExpanded);
                questionActivity.thirdItemExpanded = !questionActivity.thirdItemExpanded;
                return;
            }
            default: {
                StatisticsFragment fragment = (StatisticsFragment) host;
                int defaultValue = StatisticsFragment.defaultValue;
                // The button sound plays first, then the explainer key is saved before the sheet
                // is shown.
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                fragment.ttsPrefs.edit().putString("explainer", "bestDuration").apply();
                fragment.showTtsListSheet(fragment.bestDurationRecords, fragment.getString(R.string.durasi_tercepat_explainer));
            }
        }
    }
}
