/*
 * Wraps a Linkable as a viewer page and lazily builds its media metadata from the file's uri and
 * name.
 */
package audioviewer;

import android.support.v4.media.MediaMetadataCompat;

import app.ads2.ViewerItem;
import app.files.FileNode;
import app.files.Linkable;

import kotlin.Lazy;

import range.Checks;

/**
 * The viewer's page item for an audio file (played through the music service). Its metadata
 * (media id = the file's uri, title = the file's name) is built on first use and handed to the
 * service with the track.
 */
public final class AudioViewerItem extends ViewerItem {
    public final Linkable linkable;
    public final Lazy metadataLazy;

    public AudioViewerItem(Linkable linkable) {
        super(linkable);
        this.linkable = linkable;
        // The builder runs only when metadataLazy's value is first read, so creating items costs
        // no metadata work. A null uri becomes the text "null" through String.valueOf.
        this.metadataLazy = Checks.lazy(() -> new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(linkable.getUri()))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, linkable.getFile().getName())
                .build());
    }

    @Override
    public FileNode getFile() {
        return linkable;
    }
}
