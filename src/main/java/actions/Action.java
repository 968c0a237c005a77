/*
 * Interface a player control calls to switch its playback state.
 */
package actions;

/** A player control's action: togglePlay flips between playing and paused. */
public interface Action {
    void togglePlay();
}
