/*
 * Calls start on the stored player from onPrepared, ignoring the MediaPlayer passed to the
 * callback.
 */
package app.font;

import android.media.MediaPlayer;

public final class StartOnPreparedListener3 implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer player;

    public StartOnPreparedListener3(final MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        player.start();
    }

}
