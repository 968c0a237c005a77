/*
 * Base class that forwards play, pause and seek unchanged to the wrapped MediaSessionPlayer; the
 * methods are final, so subclasses cannot alter the forwarding, and a null player is rejected at
 * construction.
 */
package media.player;

public abstract class PlayerControlsDelegate
implements PlayerControls {
    public final MediaSessionPlayer player;

    public PlayerControlsDelegate(MediaSessionPlayer mediaSessionPlayer) {
        range.Checks.checkNotNullParameter(mediaSessionPlayer, "player");
        this.player = mediaSessionPlayer;
    }

    @Override
    public final void play() {
        this.player.play();
    }

    @Override
    public final void pause() {
        this.player.pause();
    }

    @Override
    public final void seekTo(long position) {
        this.player.seekTo(position);
    }
}
