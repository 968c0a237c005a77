/*
 * Placeholder playback state and metadata for a player with nothing loaded, built once at class
 * load.
 */
package media.player;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public abstract class MediaConstants {
    public static final MediaMetadataCompat DEFAULT_METADATA;
    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;
    public static final MediaMetadataCompat EMPTY_METADATA;

    static {
        // State 0 is STATE_NONE, at position 0 with speed 0, no actions and queue item -1; its
        // update time is fixed when the class loads.
        EMPTY_PLAYBACK_STATE = new PlaybackStateCompat.Builder().setState(0, 0L, 0.0f, SystemClock.elapsedRealtime()).setActions(0L).setActiveQueueItemId(-1L).build();
        MediaMetadataCompat mediaMetadataCompat;
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.MEDIA_ID", "None");
        builder.putString("android.media.metadata.DISPLAY_TITLE", "--");
        builder.putLong("android.media.metadata.DURATION", 0L);
        // DEFAULT_METADATA is the same instance as EMPTY_METADATA.
        EMPTY_METADATA = mediaMetadataCompat = builder.build();
        DEFAULT_METADATA = mediaMetadataCompat;
    }
}
