/*
 * Records a playback state number on a PlaybackStats target, overwriting stats.state each time;
 * stateOneSeen is set when the state is 1 and is never cleared here, so it stays true after later
 * states.
 */
package app.player3;

import events.ListenerEvent;
import player.PlayerSnapshot;

public final class PlaybackStateAction implements ListenerEvent {
    public final int state;

    public PlaybackStateAction(int state, PlayerSnapshot previous, PlayerSnapshot current, EventContext context) {
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        EventTarget target = (EventTarget) obj;
        target.getClass();
        PlaybackStats stats = (PlaybackStats) target;
        int state = this.state;
        if (state == 1) {
            stats.stateOneSeen = true;
        }
        stats.state = state;
    }
}
