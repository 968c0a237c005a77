// Stand-in for ExoPlayer's obfuscated BasePlayer as the player controls' copied click code names it:
// the real BasePlayer (command checks through isCommandAvailable).
package player;

import com.google.android.exoplayer2.BasePlayer;

public abstract class BasePlayback extends BasePlayer implements MediaPlayback {
}
