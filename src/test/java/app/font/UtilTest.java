/*
 * Runs AppUtils' sound and dialog helpers on a real Robolectric activity and checks the media
 * players and dialog they leave behind. setUp makes every sound 500 ms long and records each
 * player created, so the tests can count and inspect them.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltevio.ttssimpel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The sound and info-dialog paths of AppUtils that the screens call.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Every data source reports 500 ms and no preparation delay, which the 600 ms idle in the
        // first test outlasts.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The list fills in creation order, so index 0 is the first sound asked for.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void buttonSoundPlaysOnceAndIsReleasedWhenDone() {
        AppUtils.playButtonSoundIfEnabled(activity);
        // Runs the posted work that starts playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());

        // 600 ms passes the 500 ms length, so completion fires and the player must end up
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void buttonSoundStaysSilentWhenSwitchedOff() {
        // A false "button" value in the "VOICE" preferences turns button sounds off, so no player
        // may even be created.
        activity.getSharedPreferences("VOICE", Context.MODE_PRIVATE).edit().putBoolean("button", false).apply();
        AppUtils.playButtonSoundIfEnabled(activity);
        assertTrue(players.isEmpty());
    }

    @Test
    public void correctAndRewardSoundsPlay() {
        AppUtils.playCorrectSound(activity);
        AppUtils.playRewardSound(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void infoDialogShowsTheHtmlMessageAndClosesFromItsButton() {
        AppUtils.showInfoDialog(activity, "Poin <b>bertambah</b>");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.textInfo);
        // The bold tags are gone from the shown text, so the message is read as HTML rather than
        // shown raw.
        assertEquals("Poin bertambah", text.getText().toString());

        dialog.findViewById(R.id.buttonCloseInfo).performClick();
        assertFalse(dialog.isShowing());
    }
}
