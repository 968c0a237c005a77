// Stand-in for ExoPlayer's playback state (Player.STATE_*) as the merged listener events of
// app.inputcontent.OnTapListener hand it on.
package player;

public final class PlaybackState {
    public final int state;

    public PlaybackState(int state) {
        this.state = state;
    }
}
