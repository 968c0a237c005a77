// Stand-in for ExoPlayer's Player.Listener as the copied analytics code (app.player3) names it.
package player;

import com.google.android.exoplayer2.Player;

public interface PlayerEventListener extends Player.Listener {
}
