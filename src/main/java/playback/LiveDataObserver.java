/*
 * Reacts to the two live values that MusicServiceBridge observes. When the connected flag turns
 * true it replays the track queued while the browser was disconnected, and when the playback state
 * becomes stopped it forgets the current audio. The type chosen at construction decides which
 * value the instance expects, so an instance observing the other value would fail its cast in
 * onChanged.
 */
package playback;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import app.files.Linkable;
import range.Checks;
import kotlin.Pair;

public final class LiveDataObserver implements Observer {
    public final MusicServiceBridge owner;
    public final int type; // 0=playerHolder.connectedState, outro=playerHolder.playbackState

    
    public LiveDataObserver(MusicServiceBridge owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Cast seguro baseado no contexto de uso (Boolean)
                boolean isConnected = (Boolean) obj;
                Checks.checkNotNullParameter(this.owner, "this$0");

                if (isConnected) {
                    Pair pending = this.owner.pendingTrack;
                    if (pending != null) {
                        this.owner.playTrack((Linkable) pending.getFirst(), (MediaMetadataCompat) pending.getSecond());
                    }
                    // Cleared after the replay so a queued track is handed to playTrack only once
                    // per connection.
                    this.owner.pendingTrack = null;
                }
                break;
            default:
                // Cast seguro baseado no contexto de uso (PlaybackStateCompat)
                PlaybackStateCompat state = (PlaybackStateCompat) obj;
                Checks.checkNotNullParameter(this.owner, "this$0");
                Checks.checkNotNullParameter(state, "it");

                // 1 is PlaybackStateCompat.STATE_STOPPED; paused, buffering and other states keep
                // currentAudio.
                if (state.getState() == 1) {
                    this.owner.currentAudio = null;
                }
                break;
        }
    }
}
