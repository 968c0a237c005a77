/*
 * One interface combining player, source and media event listener callbacks.
 */
package app.player3;

import listeners.MediaEventListener;
import player.PlayerEventListener;
import source.SourceListener;

public interface PlayerListener extends PlayerEventListener, SourceListener, MediaEventListener {
}
