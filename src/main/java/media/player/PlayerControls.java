/*
 * Minimal transport contract: start, pause, and seek to a position.
 */
package media.player;

public interface PlayerControls {
    public void play();

    public void pause();

    public void seekTo(long position);
}
