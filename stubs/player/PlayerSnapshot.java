// Stand-in for ExoPlayer's Player.PositionInfo as the copied analytics code (app.player3) names it.
package player;

import com.google.android.exoplayer2.Player;

public final class PlayerSnapshot {
    public final Player.PositionInfo position;

    public PlayerSnapshot(Player.PositionInfo position) {
        this.position = position;
    }
}
