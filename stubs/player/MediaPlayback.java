// Stand-in for the obfuscated ExoPlayer Player type held by the player controls' copied click code:
// the real Player interface.
package player;

import com.google.android.exoplayer2.Player;

public interface MediaPlayback extends Player {
}
