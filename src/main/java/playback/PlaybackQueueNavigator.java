/*
 * Supplies the media session's queue entries from the ExoPlayer timeline. Each entry is the
 * description stored as the media item's tag, or a minimal description built when there is none.
 */
package playback;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

/**
 * Publishes the player's timeline as the session queue; each item is described by the
 * MediaDescriptionCompat that PlaybackCommandHandler put in its MediaItem tag. Type 0 is the audio
 * service's, 1 the video player's.
 */
public final class PlaybackQueueNavigator extends TimelineQueueNavigator {
    public final int type;

    public PlaybackQueueNavigator(MediaSessionCompat session, int type) {
        super(session);
        this.type = type;
    }

    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        // A new Window is passed on each call, and getWindow fills it for windowIndex.
        MediaItem item = player.getCurrentTimeline().getWindow(windowIndex, new com.google.android.exoplayer2.Timeline.Window()).mediaItem;
        // localConfiguration can be null, so it is checked before the tag is read.
        Object tag = item.localConfiguration != null ? item.localConfiguration.tag : null;
        if (tag instanceof MediaDescriptionCompat) {
            return (MediaDescriptionCompat) tag;
        }
        // The fallback carries only the media id and the metadata title.
        return new MediaDescriptionCompat.Builder().setMediaId(item.mediaId).setTitle(item.mediaMetadata.title).build();
    }
}
