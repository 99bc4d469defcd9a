/*
 * Builds the settings screen. onCreateView inflates the layout and, only when the fragment is
 * attached, loads the "TTS" preferences and runs revealRunnable. revealRunnable binds each view to
 * its state and listener, then fades the settings scroll view in over 500 ms. The public fields
 * are shared with the listener classes, which read and write them directly, so prefs and rootView
 * must be set before bindViews or any listener runs. sendEmail is a separate static helper that
 * opens a mail composer.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.daltevio.ttssimpel.R;

import app.font.AppUtils;
import app.font.VoiceSettings;
import app.listener.MenuActionClickListener;
import app.listener.OptionsClickListener;
import app.listener.PrivacyClickListener;
import app.listener.ResetFontClickListener;
import app.listener.ShowNameDialogClickListener;

public class SettingsFragment extends androidx.fragment.app.Fragment {
    // Read by the listeners' settings cases; it selects nothing.
    public static final int DEFAULT_INDEX = 0;

    /**
     * The fade-in sits in finally, so the scroll view is shown and animated even if bindViews
     * throws; the exception still propagates after it. Alpha is set to 0 before VISIBLE so the
     * view never appears at full opacity before fading.
     */
    public final Runnable revealRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                bindViews(SettingsFragment.this);
            } finally {
                final NestedScrollView scroll = rootView.findViewById(R.id.scrollSettings);
                scroll.setAlpha(0f);
                scroll.setVisibility(View.VISIBLE);
                scroll.animate().alpha(1f).setDuration(500L).start();
            }
        }
    };
    /**
     * The "TTS" preferences; null until onCreateView runs while the fragment is attached.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Written only by BackgroundColorListener and read later by StatusBarTimer. bindViews reads
     * the saved color into a local and leaves this field at 0 until a color is picked.
     */
    public int backgroundColor;
    public View rootView;
    /**
     * Assigned in bindViews and null before that.
     */
    public ScrollView scrollCredits;

    /**
     * Applies the saved "bg" color, or AppUtils.defaultBackgroundColor when none is saved, and
     * shows the stored name. It then sets the initial switch states and attaches every click and
     * switch listener.
     */
    public static void bindViews(SettingsFragment fragment) {
        int color = fragment.prefs.getInt("bg", AppUtils.defaultBackgroundColor);
        fragment.rootView.findViewById(R.id.viewBackground).setBackgroundColor(color);
        fragment.scrollCredits = fragment.rootView.findViewById(R.id.scrollCredits);
        TextView privacyText = fragment.rootView.findViewById(R.id.textPrivacy);
        TextView aboutText = fragment.rootView.findViewById(R.id.textTentang);
        TextView reviewText = fragment.rootView.findViewById(R.id.textUlas);
        TextView shareText = fragment.rootView.findViewById(R.id.textBagikan);
        TextView contactText = fragment.rootView.findViewById(R.id.textContact);
        TextView nameText = fragment.rootView.findViewById(R.id.textYourName);
        fragment.showName(nameText);
        SwitchCompat soundSwitch = fragment.rootView.findViewById(R.id.switchSound);
        SwitchCompat musicSwitch = fragment.rootView.findViewById(R.id.switchMusik);
        SwitchCompat speechSwitch = fragment.rootView.findViewById(R.id.switchGoogleSpeech);
        VoiceSettings voiceSettings = new VoiceSettings(fragment.requireActivity());
        // Switches are only ever turned on here; when a setting is off, the switch keeps its state
        // from the layout. The states are set before the listeners are attached, so this setup
        // plays no sound and writes nothing.
        if (voiceSettings.isButtonSoundEnabled()) {
            soundSwitch.setChecked(true);
        }
        if (voiceSettings.prefs.getBoolean("claps", true)) {
            musicSwitch.setChecked(true);
        }
        if (voiceSettings.isTtsEnabled()) {
            speechSwitch.setChecked(true);
        }
        fragment.rootView.findViewById(R.id.layoutBackground).setOnClickListener(new MenuActionClickListener(fragment, 2));
        soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(fragment, voiceSettings));
        musicSwitch.setOnCheckedChangeListener(new ClapsSwitchListener(fragment, voiceSettings));
        speechSwitch.setOnCheckedChangeListener(new TtsSwitchListener(fragment, voiceSettings));
        privacyText.setOnClickListener(new PrivacyClickListener(fragment, 2));
        fragment.rootView.findViewById(R.id.layoutFont).setOnClickListener(new OptionsClickListener(fragment, 3));
        fragment.rootView.findViewById(R.id.textReset).setOnClickListener(new ResetFontClickListener(fragment, voiceSettings, 1));
        ((TextView) fragment.rootView.findViewById(R.id.textFontValue))
                .setText(fragment.prefs.getString("entire_font", "Croissant"));
        fragment.rootView.findViewById(R.id.textQuestion).setOnClickListener(new MenuClickListener(fragment, 1));
        aboutText.setOnClickListener(new SupportAboutClickListener(fragment, 1));
        // This is app.listener.MenuClickListener, fully qualified. The other MenuClickListener
        // uses in this method are the one in this package.
        reviewText.setOnClickListener(new app.listener.MenuClickListener(fragment, 1));
        shareText.setOnClickListener(new MenuClickListener(fragment, 0));
        contactText.setOnClickListener(new SupportAboutClickListener(fragment, 0));
        fragment.rootView.findViewById(R.id.layoutName).setOnClickListener(new ShowNameDialogClickListener(fragment, nameText, 1));
    }

    /**
     * Builds a mailto URI with fixed recipient and cc addresses. The subject and body are encoded
     * with Uri.encode, so spaces and '&' cannot break the query; for example, "A & B" becomes
     * "A%20%26%20B". If no app handles ACTION_SENDTO, the exception is swallowed and nothing is
     * shown.
     */
    public static void sendEmail(Activity activity, String subject, String body) {
        String uri = new StringBuilder("mailto:support@mail.example?cc=feedback@mail.example&subject=")
            .append(Uri.encode(subject)).append("&body=").append(Uri.encode(body)).toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uri));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // attachToRoot is false because the fragment's container attaches the view itself.
        rootView = inflater.inflate(R.layout.fragment_settings, parent, false);
        // only when the fragment is attached to its host
        if (isAdded()) {
            // When the fragment is not added, prefs stays null and no views are bound, but
            // rootView is still returned.
            prefs = requireActivity().getSharedPreferences("TTS", Context.MODE_PRIVATE);
            revealRunnable.run();
        }
        return rootView;
    }

    /**
     * Sets a ShowNameDialogClickListener on the given text view, built with this fragment, the
     * font name and the selector 2.
     */
    public final void setTextClickListener(TextView textView, String fontName) {
        textView.setOnClickListener(new ShowNameDialogClickListener(this, fontName, 2));
    }

    @SuppressLint("SetTextI18n")
    public final void showName(TextView outName) {
        // Two spaces are always appended, so an unset name shows as just two spaces.
        outName.setText(prefs.getString("nama", "") + "  ");
    }
}
