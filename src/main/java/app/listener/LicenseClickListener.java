/*
 * Handles two buttons. Kind 0 passes the main activity and the dialog to
 * MainActivity.dismissAndGoBack. Any other kind closes a settings dialog and builds a credits
 * panel that fades in. That path fills layoutLicense with sixteen text rows made in code: four
 * bold section headings, with the rest as entries made clickable through the fragment's
 * setTextClickListener. It then wires the close button to a FontTypeClickListener that receives
 * the same layout.
 */
package app.listener;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevio.ttssimpel.R;
import com.daltevio.ttssimpel.activities.MainActivity;

import app.font.AppUtils;
import app.font.FontTypeClickListener;
import androidx.core.content.ContextCompat;
import app.ui.SettingsFragment;
import androidx.core.text.HtmlCompat;

public final class LicenseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final AlertDialog dialog;

    public LicenseClickListener(Object host, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // All work for kind 0 is left to the static helper on the main activity.
                MainActivity.dismissAndGoBack((MainActivity) host, dialog);
                return;
            }
            default:
                SettingsFragment fragment = (SettingsFragment) host;
                AlertDialog alertDialogHolder = dialog;
                AppUtils.playButtonSoundIfEnabled(fragment.requireActivity());
                alertDialogHolder.dismiss();
                // The panel takes the saved bg colour, falling back to AppUtils.DARK_COLOR. It
                // starts visible but fully transparent, so the fade below animates it from
                // nothing.
                fragment.scrollCredits.setBackgroundColor(fragment.prefs.getInt("bg", AppUtils.DARK_COLOR));
                fragment.scrollCredits.setAlpha(0);
                fragment.scrollCredits.setVisibility(View.VISIBLE);
                LinearLayout layoutLicense = fragment.rootView.findViewById(R.id.layoutLicense);
                // Sixteen slots are fixed, with indices 0, 7, 10 and 12 as headings and the rest
                // as entries. Adding an entry means enlarging both the array and the loop bound
                // and shifting every later index.
                TextView[] textViews = new TextView[16];

                // Transparent and ripple effect
                TypedValue outValue = new TypedValue();
                // Resolving selectableItemBackground with resolveRefs true gives the resource id
                // of the theme's ripple drawable, which each row uses as its background.
                fragment.requireActivity().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

                // Each row gets centred 18sp link-coloured text and full width, then is appended
                // in index order, so array order is on-screen order.
                for (int i = 0; i < 16; i++) {
                    textViews[i] = new TextView(fragment.requireActivity());
                    textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textViews[i].setPadding(0, 10, 0, 20);
                    textViews[i].setBackgroundResource(outValue.resourceId);
                    textViews[i].setGravity(Gravity.CENTER);
                    textViews[i].setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorLink));
                    layoutLicense.addView(textViews[i]);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textViews[i].setLayoutParams(layoutParams);
                }
                // Headings override the row defaults with the white95 colour, 20sp size, bold text
                // parsed in HtmlCompat legacy mode, and larger padding. The first heading has 20
                // top padding and the later ones 30, to separate the sections.
                textViews[0].setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white95));
                textViews[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textViews[0].setText(HtmlCompat.fromHtml("<b>" + fragment.getString(R.string.open_source) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                textViews[0].setPadding(0, 20, 0, 30);
                textViews[1].setText("Yukuku Ambil Warna");
                textViews[2].setText("Google Firebase Crashlytics");
                textViews[3].setText("Google Firebase Analytics");
                textViews[4].setText("Google Mobile Ads SDK");
                textViews[5].setText("Google Android Material");
                textViews[6].setText("Google AndroidX Multidex");
                // Graphics Title
                textViews[7].setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white95));
                textViews[7].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textViews[7].setText(HtmlCompat.fromHtml("<b>" + fragment.getString(R.string.graphics) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                textViews[7].setPadding(0, 30, 0, 30);
                textViews[8].setText("Lottie Animation View");
                textViews[9].setText("Flaticon Icon");
                // Fonts Title
                textViews[10].setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white95));
                textViews[10].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textViews[10].setText(HtmlCompat.fromHtml("<b>" + fragment.getString(R.string.fonts) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                textViews[10].setPadding(0, 30, 0, 30);
                textViews[11].setText("Google Fonts");
                // TTS Title
                textViews[12].setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white95));
                textViews[12].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                textViews[12].setText(HtmlCompat.fromHtml("<b>" + fragment.getString(R.string.tts_source) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                textViews[12].setPadding(0, 30, 0, 30);
                textViews[13].setText("Wikipedia Indonesia");
                textViews[14].setText("KBBI");
                textViews[15].setText("Google Search");

                // Fades the panel from the alpha 0 set above to fully opaque over 1200 ms.
                fragment.scrollCredits.animate().alpha(1).setDuration(1200).start();
                // Set click listener for TextViews
                fragment.setTextClickListener(textViews[1], "https://github.com/yukuku/ambilwarna");
                fragment.setTextClickListener(textViews[2], "https://firebase.google.com/products/crashlytics");
                fragment.setTextClickListener(textViews[3], "https://firebase.google.com/products/analytics");
                fragment.setTextClickListener(textViews[4], "https://developers.google.com/admob/android/sdk");
                fragment.setTextClickListener(textViews[5], "https://github.com/material-components");
                fragment.setTextClickListener(textViews[6], "https://developer.android.com/studio/build/multidex");
                fragment.setTextClickListener(textViews[8], "https://lottiefiles.com/");
                fragment.setTextClickListener(textViews[9], "http://flaticon.com/");
                fragment.setTextClickListener(textViews[11], "http://fonts.google.com/");
                fragment.setTextClickListener(textViews[13], "https://id.wikipedia.org/wiki/Halaman_Utama");
                fragment.setTextClickListener(textViews[14], "https://kbbi.kemdikbud.go.id/");
                fragment.setTextClickListener(textViews[15], "https://www.google.com/");

                // The close handler is built with this fragment, the same layoutLicense that was
                // just filled, and kind 2.
                fragment.rootView.findViewById(R.id.buttonClose).setOnClickListener(new FontTypeClickListener(fragment, layoutLicense, 2));
        }
    }
}
