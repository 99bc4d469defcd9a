/*
 * Callback given to the play screen's TextToSpeech; it reaches the engine through
 * activity.mytextToSpeech, so that field must be set before initialisation completes.
 */
package listeners;

import android.speech.tts.TextToSpeech;

import com.daltevio.ttssimpel.activities.TTSPlayActivity;

import java.util.Locale;

/** Sets the play screen's speech to Indonesian once the engine is ready. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TTSPlayActivity activity;

    public TtsInitListener(TTSPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // "in" is the older ISO code for Indonesian.
        if (status != TextToSpeech.ERROR) {
            activity.mytextToSpeech.setLanguage(new Locale("in"));
        }
    }
}
