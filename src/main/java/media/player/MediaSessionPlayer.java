/*
 * Adds to play, pause and seek the current playback state and metadata of a media session, plus
 * live-data holders for its queue and queue title.
 */
package media.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

public interface MediaSessionPlayer
extends PlayerControls {
    public PlaybackStateCompat getPlaybackState();

    public MutableLiveData getCurrentQueue();

    public MutableLiveData getQueueTitle();

    public MediaMetadataCompat getMetadata();
}
