/*
 * Opens the private "VOICE" preferences once in the constructor and exposes two on/off flags read
 * from it.
 */
package app.font;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the voice options stored in the "VOICE" preferences.
 */
public final class VoiceSettings {

    public final SharedPreferences prefs;

    public VoiceSettings(final Context context) {
        prefs = context.getSharedPreferences("VOICE", Context.MODE_PRIVATE);
    }

    /**
     * An absent "tts" key reads as true, so the feature counts as enabled until false is stored.
     * "button" below follows the same rule.
     */
    public final Boolean isTtsEnabled() {
        return prefs.getBoolean("tts", true);
    }

    public final Boolean isButtonSoundEnabled() {
        return prefs.getBoolean("button", true);
    }


}
