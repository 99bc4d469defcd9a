/*
 * Handles clicks for several screens, with action selecting the target's type. Action 0 toggles
 * the first answer pair in QuestionActivity. Action 1 opens the finished list's sort dialog with
 * the current order pre-selected. Action 2 opens a background color picker for SettingsFragment.
 * Action 3 dismisses an AlertDialog. Any other value shows the highest-score sheet in
 * StatisticsFragment. Casting a target of the wrong type throws ClassCastException.
 */
package app.listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.font.AppUtils;
import app.font.FontPickerController;
import app.ui.BackgroundColorListener;
import app.ui.FilterChangeListener;
import app.ui.FinishedFragment;
import app.ui.SettingsFragment;
import app.ui.StatisticsFragment;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.QuestionActivity;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MenuActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                QuestionActivity questionActivity = (QuestionActivity) target;
                // toggleItem receives itemViews[0] and itemViews[1] together with the flag's
                // current value.
                questionActivity.toggleItem(questionActivity.itemViews[0], questionActivity.itemViews[1], questionActivity.firstAnswerShown);
                // Flipped after toggleItem has read the old value.
                questionActivity.firstAnswerShown ^= true;
                break;
            case 1: {
                final FinishedFragment finishedFragment = (FinishedFragment) target;
                final AlertDialog.Builder builder = new AlertDialog.Builder(finishedFragment.requireActivity());
                View dialogView = finishedFragment.getLayoutInflater().inflate(R.layout.dialog_sort, null);
                final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
                final RadioButton rbNew = dialogView.findViewById(R.id.rbNew);
                final RadioButton rbOld = dialogView.findViewById(R.id.rbOld);
                final RadioButton rbHighestScore = dialogView.findViewById(R.id.rbHighestScore);
                final RadioButton rbLowestScore = dialogView.findViewById(R.id.rbLowestScore);
                final RadioButton rbBestDuration = dialogView.findViewById(R.id.rbBestDuration);
                final RadioButton rbWorstDuration = dialogView.findViewById(R.id.rbWorstDuration);
                // Java still tests every named case even though default is written first. Any
                // unknown sortOrder checks rbNew, exactly as "new" does. A null sortOrder would
                // throw NullPointerException in the string switch.
                switch (finishedFragment.sortOrder) {
                    default:
                        rbNew.setChecked(true);
                        break;
                    case "new":
                        rbNew.setChecked(true);
                        break;
                    case "old":
                        rbOld.setChecked(true);
                        break;
                    case "highest":
                        rbHighestScore.setChecked(true);
                        break;
                    case "lowest":
                        rbLowestScore.setChecked(true);
                        break;
                    case "fastest":
                        rbBestDuration.setChecked(true);
                        break;
                    case "slowest":
                        rbWorstDuration.setChecked(true);
                        break;
                }
                builder.setView(dialogView);
                final AlertDialog dialogRadio = builder.create();
                // The window background becomes transparent, so only the inflated layout's own
                // background is drawn; the null check skips this step when no window exists.
                if(null!=dialogRadio.getWindow()) {
                    dialogRadio.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // The listener is attached after the setChecked calls above, so pre-selecting the
                // current order does not trigger it; it also receives dialogRadio.
                radioGroup.setOnCheckedChangeListener(new FilterChangeListener(finishedFragment, dialogRadio));
                dialogRadio.show();
                break;
            }
            case 2: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                AppUtils.playButtonSoundIfEnabled(settingsFragment.requireActivity());
                // The color is reloaded from "bg" on each click, with DARK_COLOR when none is
                // stored, so the picker opens on the saved color and the fragment field matches
                // it.
                settingsFragment.backgroundColor = settingsFragment.prefs.getInt("bg", AppUtils.DARK_COLOR);
                // BackgroundColorListener gets the fragment and handles the color that is picked.
                AmbilWarnaDialog picker = new AmbilWarnaDialog(settingsFragment.requireActivity(), settingsFragment.backgroundColor, new BackgroundColorListener(settingsFragment));
                picker.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
                // The picker's title is set through FontPickerController.setDialogTitle, using the
                // warna_latar_belakang string.
                FontPickerController.setDialogTitle(settingsFragment.requireActivity(), picker.getDialog(), settingsFragment.getString(R.string.warna_latar_belakang));
                picker.show();
                break; }
            case 3: {
                ((AlertDialog) target).dismiss();
                break;
            }
                default: {
                final StatisticsFragment statisticsFragment = (StatisticsFragment) target;
                AppUtils.playButtonSoundIfEnabled(statisticsFragment.requireActivity());
                // "explainer" is saved as "highestScore" before the sheet opens, together with the
                // highest-score records and their explainer text.
                statisticsFragment.ttsPrefs.edit().putString("explainer", "highestScore").apply();
                statisticsFragment.showTtsListSheet(statisticsFragment.highestScoreRecords, statisticsFragment.getString(R.string.poin_tertinggi_explainer));
            }
        }
    }
}
