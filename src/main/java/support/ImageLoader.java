/*
 * Static helpers for the audio bridge and list rows: metadata for a media session, and Glide calls
 * that cancel or load row icons.
 */
package support;

import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;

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
        // Only an AudioItem is asked for audio info; an AudioItem whose info is null falls back to
        // the file's title.
        AudioInfo info = linkable instanceof AudioItem ? ((AudioItem) linkable).getAudioInfo() : null;
        String candidate = info != null ? info.title : linkable.getTitle();
        if ("None".equals(candidate)) {
            candidate = linkable.getTitle();
        }
        // Example: an info title that is null or "" gives "--"; "None" gives the file title, or
        // "--" if that is empty too.
        String title = TextUtils.isEmpty(candidate) ? "--" : candidate;
        return new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, title).build();
    }

    /** Cancels the image load of a recycled row's icon and empties it. */
    public static void clear(ImageView imageView) {
        // Glide.with on the view uses the request manager of the view's host, so clearing cancels
        // the load started for this view.
        Glide.with(imageView).clear(imageView);
    }

    /**
     * Loads a drawable resource into the icon, tied to the fragment's lifecycle. mask is the
     * default-arguments mask the Kotlin callers pass; the loader has no optional arguments.
     */
    public static void loadIcon(ImageView imageView, int iconRes, Fragment fragment, int mask) {
        // mask is not read; the load is cancelled when the fragment is destroyed.
        Glide.with(fragment).load(iconRes).into(imageView);
    }
}
