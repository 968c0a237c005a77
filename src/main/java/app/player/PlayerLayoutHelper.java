package app.player;

import media.player.MediaSessionPlayer;
import media.player.PlayerControlsDelegate;

import range.Checks;

/**
 * Extra controls delegate built with the player; the int argument is accepted but never read here.
 */
public final class PlayerLayoutHelper extends PlayerControlsDelegate {

    // Both variants (i == 1 and any other value) are built the same way.
    public PlayerLayoutHelper(MediaSessionPlayer player, int i) {
        super(player);
        Checks.checkParameter(player, "player");
    }
}
