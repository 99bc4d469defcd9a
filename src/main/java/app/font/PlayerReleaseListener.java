/*
 * Completion listener that resets and then releases one MediaPlayer, freeing its resources as soon
 * as its sound has finished.
 */
package app.font;

import android.media.MediaPlayer;

/**
 * Frees the player when playback ends. It must not be reused afterwards.
 */
public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;

    public PlayerReleaseListener(final MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        // Acts on the stored player, not the mp argument.
        player.reset();
        // Reset comes first and release second; after release the player cannot be prepared or
        // started again.
        player.release();
    }

}
