package support;

import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import app.files.AudioItem;
import app.files.Linkable;
import filemeta.AudioInfo;

/**
 * Media helpers of the audio bridge: the session metadata made from a file.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Title from the file's audio info; an info title of "None" falls back to the file's own title,
     * and an empty result becomes "--".
     */
    public static MediaMetadataCompat toMediaMetadata(Linkable linkable) {
        AudioInfo info = linkable instanceof AudioItem ? ((AudioItem) linkable).getAudioInfo() : null;
        String candidate = info != null ? info.title : linkable.getTitle();
        if ("None".equals(candidate)) {
            candidate = linkable.getTitle();
        }
        String title = TextUtils.isEmpty(candidate) ? "--" : candidate;
        return new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, title).build();
    }
}
