// Stand-in for ExoPlayer's ExoPlayerImpl statics as app.inputcontent.OnTapListener reads them.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerCore {
    private PlayerCore() {
    }

    /** The commands the player always allows, as bits by command number. */
    public static final int COMMAND_FLAGS = (1 << Player.COMMAND_PLAY_PAUSE) | (1 << Player.COMMAND_PREPARE) | (1 << Player.COMMAND_STOP);
}
