/*
 * On every change of the sound switch, plays the button sound when enabled and stores the checked
 * state under the "button" boolean in the VoiceSettings preferences. Because the listener is
 * attached after bindViews sets the initial state, that setup does not reach it.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.font.AppUtils;
import app.font.VoiceSettings;

public final class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settings;
    public final VoiceSettings voiceSettings;

    public SoundSwitchListener(SettingsFragment settings, VoiceSettings voiceSettings) {
        this.settings = settings;
        this.voiceSettings = voiceSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.playButtonSoundIfEnabled(settings.requireActivity());
        SharedPreferences.Editor editor = voiceSettings.prefs.edit();
        editor.putBoolean("button", isChecked);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }
}
