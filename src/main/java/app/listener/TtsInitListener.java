/*
 * Once the engine reports any status other than ERROR, sets the done activity's text-to-speech
 * language to the "in" locale, Java's legacy code for Indonesian.
 */
package app.listener;

import android.speech.tts.TextToSpeech;

import com.daltevio.ttssimpel.activities.TTSDoneActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TTSDoneActivity activity;

    public TtsInitListener(TTSDoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            activity.textToSpeech.setLanguage(new Locale("in"));
        }
    }

}
