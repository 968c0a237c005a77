/*
 * The contract between the video player and its media session. Two getters expose state and
 * metadata as live data, two return the current snapshots, and three send transport commands.
 */
package media.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;

/**
 * The video player's session side: its playback state and metadata as live data (fed by the
 * session's controller callback) and the commands sent through the session.
 */
public interface PlayerApi {
    MutableLiveData getStateLiveData();

    MutableLiveData getMetadataLiveData();

    PlaybackStateCompat getPlaybackState();

    MediaMetadataCompat getMetadata();

    void pause();

    void stop();

    void seekTo(long position);
}
