package media.player;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.v_2;

import java.util.ArrayList;

/**
 * Placeholder playback state and metadata for use before any media is loaded.
 */
public abstract class MediaConstants {
    public static final MediaMetadataCompat DEFAULT_METADATA;
    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;
    public static final MediaMetadataCompat EMPTY_METADATA;

    static {
        // State 0 is the framework's "none" state, with no actions and no active queue item (-1).
        EMPTY_PLAYBACK_STATE = new PlaybackStateCompat(0, 0L, 0L, 0.0f, 0L, 0, null, SystemClock.elapsedRealtime(), new ArrayList(), -1L, null);
        MediaMetadataCompat mediaMetadataCompat;
        v_2 builder = new v_2(0);
        builder.x("android.media.metadata.MEDIA_ID", "None");
        builder.x("android.media.metadata.DISPLAY_TITLE", "--");
        builder.w("android.media.metadata.DURATION", 0L);
        // Both constants refer to the same instance, so equality checks against either one match.
        EMPTY_METADATA = mediaMetadataCompat = new MediaMetadataCompat((Bundle)builder.B);
        DEFAULT_METADATA = mediaMetadataCompat;
    }
}
