/*
 * Routes clicks by kind to one of three screens. Kind 0 expands or collapses the fourth question
 * item. Kind 1 opens the app's store page from settings. Any other kind opens the worst-duration
 * list on statistics.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

import app.font.AppUtils;
import app.ui.SettingsFragment;
import app.ui.StatisticsFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public MenuClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QuestionActivity questionActivity = (QuestionActivity) host;
                TextView[] views = questionActivity.itemViews;
                // toggleItem gets the flag's value from before the click, and the flag is then
                // inverted to match. Item n uses itemViews indices 2n-2 and 2n-1, so the fourth
                // item uses 6 and 7.
                questionActivity.toggleItem(views[6], views[7], questionActivity.fourthItemExpanded);
                questionActivity.fourthItemExpanded = !questionActivity.fourthItemExpanded;
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) host;
                int i = SettingsFragment.DEFAULT_INDEX;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                // An ACTION_VIEW intent on the store address; the system chooses the app that
                // handles it.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.daltevio.ttssimpel")));
                return;
            }
            default: {
                StatisticsFragment fragment = (StatisticsFragment) host;
                int defaultValue = StatisticsFragment.defaultValue;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                // The explainer preference records which list was opened, here worstDuration,
                // before the sheet is shown with the matching records and explainer text.
                fragment.ttsPrefs.edit().putString("explainer", "worstDuration").apply();
                fragment.showTtsListSheet(fragment.worstDurationRecords, fragment.getString(R.string.durasi_terlama_explainer));
            }
        }
    }
}
