/*
 * Static readers of a MediaSessionPlayer's LiveData. The playback state comes from getQueueTitle
 * and the metadata from getCurrentQueue; each is cast, and a null value is replaced with the
 * matching MediaConstants empty value.
 */
package defaults;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import media.player.MediaConstants;
import media.player.MediaSessionPlayer;

/**
 * Current values of a session player's live data, never null: before any value the empty state and
 * metadata stand in.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static PlaybackStateCompat getPlaybackState(MediaSessionPlayer player) {
        // The cast throws ClassCastException if this live data holds any other type.
        PlaybackStateCompat state = (PlaybackStateCompat) player.getQueueTitle().getValue();
        return state != null ? state : MediaConstants.EMPTY_PLAYBACK_STATE;
    }

    public static MediaMetadataCompat getMetadata(MediaSessionPlayer player) {
        MediaMetadataCompat metadata = (MediaMetadataCompat) player.getCurrentQueue().getValue();
        return metadata != null ? metadata : MediaConstants.EMPTY_METADATA;
    }
}
