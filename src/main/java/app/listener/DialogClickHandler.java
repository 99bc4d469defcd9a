/*
 * Click listener whose action depends on the kind number given at construction. The target is cast
 * to the type that kind expects. Kind 0 leaves the game-over screen for the main menu, kind 1
 * flips a pair of item views on the question screen, and any other kind opens a colour picker
 * seeded with the colour stored under "fs". A target of the wrong type for its kind fails with
 * ClassCastException at click time.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;
import app.font.AppUtils;
import app.font.FontPickerController;
import app.font.SoalColorListener;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.GameOverActivity;
import com.daltevio.ttssimpel.activities.MainActivity;
import com.daltevio.ttssimpel.activities.QuestionActivity;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched; every other value, 2 included, goes to the colour-picker branch.
     */
    public final int kind;
    /**
     * Cast on each click to GameOverActivity, QuestionActivity or FontPickerController according
     * to kind.
     */
    public final Object target;

    public DialogClickHandler(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                GameOverActivity activity = (GameOverActivity) target;
                int defaultValue = GameOverActivity.DEFAULT_VALUE;
                AppUtils.playButtonSoundIfEnabled(activity);
                // This activity finishes before the menu starts. CLEAR_TASK acts only together with
                // NEW_TASK, so the menu starts a fresh task without the earlier game screens.
                activity.finish();
                Intent menu = new Intent(activity, MainActivity.class);
                // setFlags replaces any flags already on the intent rather than adding to them.
                menu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(menu);
                break;
            }
            case 1: {
                QuestionActivity activity = (QuestionActivity) target;
                TextView[] views = activity.itemViews;
                boolean flipped = activity.flipped;
                // The flipped value is passed before it is inverted, so clicks alternate between
                // the two states; itemViews must hold at least 12 entries.
                activity.toggleItem(views[10], views[11], flipped);
                activity.flipped = !activity.flipped;
                break;
            }
            default: {
                FontPickerController pickerController = (FontPickerController) target;
                AppUtils.playButtonSoundIfEnabled(pickerController.activity);
                // The colour is cached in a static field shared by every FontPickerController
                // user; with no "fs" entry it is DARK_GRAY_COLOR, the same default the font sheet
                // uses for its viewFontSoal swatch.
                FontPickerController.savedSizeValue = pickerController.prefs.getInt("fs", AppUtils.DARK_GRAY_COLOR);
                // The picker opens on the cached colour, and SoalColorListener receives the colour
                // the player picks.
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(pickerController.activity, FontPickerController.savedSizeValue, new SoalColorListener(pickerController));
                // Window background and title are set on the underlying dialog before show, so the
                // first display already has them.
                colorPickerDialog.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_color);
                FontPickerController.setDialogTitle(pickerController.activity, colorPickerDialog.getDialog(), pickerController.activity.getString(R.string.warna_font_clue));
                colorPickerDialog.show();
                break;
            }
        }
    }
}
