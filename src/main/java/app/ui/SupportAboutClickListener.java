/*
 * Handles one of two SettingsFragment actions, chosen by the mode passed at construction. Mode 0
 * plays the button sound and starts a support email through SettingsFragment.sendEmail. Any other
 * mode plays the sound and shows an about dialog built from the dialog_about layout, whose credits
 * button is wired to a LicenseClickListener that receives the dialog.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;

import app.font.AppUtils;
import app.listener.LicenseClickListener;
import androidx.core.text.HtmlCompat;

public final class SupportAboutClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SupportAboutClickListener(SettingsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                SettingsFragment.sendEmail(fragment.requireActivity(), "TTS - Contact Support", "Hello !");
            }
            default -> {
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());

                // create dialog
                final var builder = new AlertDialog.Builder(fragment.requireActivity());

                // inflate
                final var inflater = fragment.getLayoutInflater();
                // Null root because the dialog supplies the parent later, so no parent layout
                // parameters are applied here.
                final var dialogLayout = inflater.inflate(R.layout.dialog_about, null);
                final var button = (Button) dialogLayout.findViewById(R.id.buttonCredits);
                final var tw2 = (TextView) dialogLayout.findViewById(R.id.textCopyright);
                // The string resource is wrapped in two small tags to shrink it twice and is
                // followed by a line break and a fixed name; legacy mode turns the inline markup
                // into text spans.
                tw2.setText(HtmlCompat.fromHtml(
                        "<small><small>" + fragment.getString(R.string.dikembangkan) + "</small></small><br/>Jane Doe", HtmlCompat.FROM_HTML_MODE_LEGACY));
                builder.setView(dialogLayout);
                final var dlg = builder.create();
                // getWindow can return null, hence the check; the transparent background removes
                // the default dialog frame so only the inflated layout is drawn.
                final var alertWindow = dlg.getWindow();
                if (alertWindow != null)
                    alertWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The listener receives the created dialog, so it is wired after create and before
                // show.
                button.setOnClickListener(new LicenseClickListener(fragment, dlg, 1));
                dlg.show();
            }
        }
    }
}
