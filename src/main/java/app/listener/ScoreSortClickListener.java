/*
 * Four click behaviours are chosen by kind: toggling the second question item, dismissing a dialog
 * passed as host, switching the finished list between two layouts, and opening the lowest-score
 * list on statistics. The layout path saves the choice in list_grid before calling
 * setupLayoutManager.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import app.font.AppUtils;
import app.ui.FinishedFragment;
import app.ui.StatisticsFragment;

public final class ScoreSortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ScoreSortClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QuestionActivity questionActivity = (QuestionActivity) host;
                TextView[] views = questionActivity.itemViews;
                // The second item uses itemViews 2 and 3. The flag is passed with its value from
                // before the click, then inverted.
                questionActivity.toggleItem(views[2], views[3], questionActivity.secondItemExpanded);
                questionActivity.secondItemExpanded = !questionActivity.secondItemExpanded;
                return;
            }
            case 1: {
                // In kind 1 the host is the dialog itself, not a screen.
                AlertDialog alertDialogHolder = (AlertDialog) host;
                alertDialogHolder.dismiss();
                return;
            }
            case 2: {
                FinishedFragment fragment = (FinishedFragment) host;
                // The adapter is detached and the list set to alpha 0 before the layout is
                // rebuilt.
                fragment.recyclerView.setAdapter(null);
                fragment.recyclerView.setAlpha(0);
                // Inverts list_grid, with a missing key counting as false: the first click stores
                // true and the next stores false.
                if (!fragment.prefs.getBoolean("list_grid", false)) {
                    fragment.prefs.edit().putBoolean("list_grid", true).apply();
                } else {
                    fragment.prefs.edit().putBoolean("list_grid", false).apply();
                }
                fragment.setupLayoutManager();
                return;
            }
            default: {
                StatisticsFragment fragment = (StatisticsFragment) host;
                int defaultValue = StatisticsFragment.defaultValue;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                // Stores lowestScore as the explainer key, then shows the lowest-score records
                // with their explainer text.
                fragment.ttsPrefs.edit().putString("explainer", "lowestScore").apply();
                fragment.showTtsListSheet(fragment.lowestScoreRecords, fragment.getString(R.string.poin_terendah_explainer));
            }
        }
    }
}
