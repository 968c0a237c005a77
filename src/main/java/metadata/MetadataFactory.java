/*
 * Turns an AudioItem into MediaSession metadata, with its uri as media id, a display title and a
 * duration.
 */
package metadata;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import app.files.AudioItem;

import filemeta.AudioInfo;

/** Session metadata for a video the viewer plays: its uri as media id, title and duration. */
public final class MetadataFactory {
    private MetadataFactory() {
    }

    /**
     * The title is the file's embedded title unless it is missing ("None"), then the file's own;
     * the duration is the one read from the file, or 0 when unknown.
     */
    public static MediaMetadataCompat fromVideo(AudioItem video) {
        AudioInfo info = video.getAudioInfo();
        // A "None" title or missing info falls back to the item's own title. If that title is also
        // empty or null, "--" is shown.
        String title = info != null && !"None".equals(info.title) ? info.title : video.getTitle();
        // Missing info and zero or negative durations all become 0.
        long duration = info != null && info.duration > 0 ? info.duration : 0L;
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, video.getUri().toString())
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, TextUtils.isEmpty(title) ? "--" : title)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build();
    }
}
