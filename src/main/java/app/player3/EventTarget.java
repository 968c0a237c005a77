package app.player3;

/**
 * What a player ListenerEvent is delivered to: the player's event listeners (PlaybackStats records
 * the states and loads it is handed).
 */
public interface EventTarget {
}
