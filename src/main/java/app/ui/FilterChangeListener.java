/*
 * Turns the radio button checked in a sort dialog into an order keyword. It passes that keyword to
 * the owning FinishedFragment's sortItems and then closes the dialog, so one tap both sorts and
 * dismisses.
 */
package app.ui;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;

public final class FilterChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FinishedFragment owner;
    public final AlertDialog dialog;

    public FilterChangeListener(FinishedFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String order;
        if (checkedId == R.id.rbOld) {
            order = "old";
        } else if (checkedId == R.id.rbNew) {
            order = "new";
        } else if (checkedId == R.id.rbHighestScore) {
            order = "highest";
        } else if (checkedId == R.id.rbLowestScore) {
            order = "lowest";
        } else if (checkedId == R.id.rbBestDuration) {
            order = "fastest";
        } else {
            order = "slowest";
        }

        owner.sortItems(order);
        dialog.dismiss();
    }

}
