/*
 * Completion listener that acts on the MediaPlayer it was built with: kind 0 releases the player
 * for good, and any other kind resets it to the idle state.
 */
package app.listener;

import android.media.MediaPlayer;

public final class MediaCompletionHandler implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final MediaPlayer player;

    public MediaCompletionHandler(MediaPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer ignoredSender) {
        switch (kind) {
            case 0:
                player.release();
                break;
            default:
                player.reset();
                break;
        }
    }
}
