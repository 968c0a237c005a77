/*
 * Carries an ExoPlaybackException for a PlaybackStats target. Variant 0 only casts the target to
 * EventTarget; any other variant casts it to PlaybackStats and sets its error field to the
 * exception, replacing any error stored there before.
 */
package app.player3;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

import events.ListenerEvent;

public final class PlaybackErrorAction implements ListenerEvent {
    public final int variant;

    public final PlaybackException playbackError;

    public PlaybackErrorAction(EventContext context, ExoPlaybackException error, int variant) {
        this.variant = variant;
        this.playbackError = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((EventTarget) obj).getClass();
                break;
            default:
                ((PlaybackStats) ((EventTarget) obj)).error = this.playbackError;
                break;
        }
    }
}
