/*
 * Handles two buttons of the font bottom sheet, selected by type. Type 0 plays the click sound and
 * opens a confirmation dialog. Its Reset button hands both the dialog and the bottom sheet to
 * ResetSettingsClickListener, so a reset closes both. Any other type opens the font picker for
 * clue fonts, while FontTypeClickListener opens it for keyboard and box fonts.
 */
package app.font;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.daltevio.ttssimpel.R;

import app.listener.MultiActionClickListener;

/**
 * Click listener untuk tombol reset font dan pemilih jenis huruf.
 * Menangani reset pengaturan dan pembuka dialog pilih font.
 */
public final class ResetFontClickListener implements View.OnClickListener {

    public final int type;
    public final FontPickerController settings;
    public final BottomSheetDialog dialog;

    public ResetFontClickListener(
            FontPickerController settings,
            BottomSheetDialog dialog,
            int type) {
        this.settings = settings;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0 -> {
                // Listener untuk tombol "Reset".
                FontPickerController settings = this.settings;
                BottomSheetDialog bottomSheet = this.dialog;
                AppUtils.playButtonSoundIfEnabled(settings.activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(settings.activity);
                // Inflated with a null parent because the AlertDialog supplies the container
                // through setView.
                View dialogView = settings.activity.getLayoutInflater().inflate(R.layout.dialog_reset, null);
                ((TextView) dialogView.findViewById(R.id.pesanDialog)).setText(R.string.font_reset_message);
                ((TextView) dialogView.findViewById(R.id.judulDialog)).setText(R.string.reset_font);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                if (alertDialog.getWindow() != null) {
                    // A transparent window background leaves only the inflated layout's own
                    // drawable visible.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialogView.findViewById(R.id.buttonReset).setOnClickListener(
                        new ResetSettingsClickListener(settings, alertDialog, bottomSheet));
                // The cancel listener is given only the confirmation dialog, not the bottom sheet.
                dialogView.findViewById(R.id.buttonCancel).setOnClickListener(
                        new MultiActionClickListener(alertDialog, 3));
                alertDialog.show();
            }
            default -> {
                // Listener untuk membuka dialog pilih jenis huruf petunjuk.
                settings.showFontPicker("clue_font_type", dialog);
            }
        }
    }
}
