/*
 * Dispatches a click by action. Action 0 toggles the seventh answer pair in QuestionActivity.
 * Action 1 starts play from HomeFragment. Action 2 opens the kotak font color picker for a
 * FontPickerController. Any other value dismisses an AlertDialog target.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.font.AppUtils;
import app.font.FontPickerController;
import app.font.KotakColorListener;
import app.ui.HomeFragment;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.GameOverActivity;
import com.daltevio.ttssimpel.activities.QuestionActivity;
import com.daltevio.ttssimpel.activities.TTSPlayActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                QuestionActivity questionActivity = (QuestionActivity) target;
                // The flag is passed before it is flipped, so toggleItem sees the current state.
                questionActivity.toggleItem(questionActivity.itemViews[12], questionActivity.itemViews[13], questionActivity.seventhAnswerShown);
                questionActivity.seventhAnswerShown ^= true;
                break; }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) target;
                AppUtils.playButtonSoundIfEnabled(homeFragment.requireActivity());
                // The play layout is disabled and the loading animation is started before the
                // launch, so further taps on the disabled layout do not fire its listener.
                homeFragment.playLayout.setEnabled(false);
                homeFragment.loadingImage.setVisibility(View.VISIBLE);
                homeFragment.loadingAnimation.start();
                // A ttsCount below 1151 opens TTSPlayActivity, and 1151 or more opens
                // GameOverActivity; e.g. 1150 plays and 1151 ends.
                Intent intent = homeFragment.ttsCount < 1151 ? new Intent(homeFragment.requireActivity(), TTSPlayActivity.class) : new Intent(homeFragment.requireActivity(), GameOverActivity.class);
                homeFragment.startActivity(intent);
                break; }
            case 2: {
                FontPickerController fontPickerController = (FontPickerController) target;
                AppUtils.playButtonSoundIfEnabled(fontPickerController.activity);
                // kotakColor is a static field reloaded from "fktts" on each click, with
                // BLACK_COLOR when none is stored, so the picker opens on the saved color.
                FontPickerController.kotakColor = fontPickerController.prefs.getInt("fktts", AppUtils.BLACK_COLOR);
                AmbilWarnaDialog picker = new AmbilWarnaDialog(fontPickerController.activity,
                        FontPickerController.kotakColor, new KotakColorListener(fontPickerController));
                picker.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
                FontPickerController.setDialogTitle(fontPickerController.activity, picker.getDialog(), fontPickerController.activity.getString(R.string.warna_font_kotak));
                picker.show();
                break; }
            default: {
                ( (AlertDialog) target ).dismiss();
            }
        }
    }
}
