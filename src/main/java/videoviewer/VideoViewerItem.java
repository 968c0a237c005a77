/*
 * Page model for a video in the viewer, wrapping an AudioItem that also serves as its file and
 * preview source. metadata, position and seekPending are public mutable fields for the player side
 * to write. lazyMetadata is built from a lambda over metadata.
 */
package videoviewer;

import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import app.ads2.ViewerItem;
import app.files.AudioItem;
import app.files.FileNode;

import kotlin.Lazy;

import media.player.MediaConstants;

import range.Checks;

/**
 * The viewer's page item for a video (played by the shared video player). It keeps the metadata
 * the player reported for it, the position to come back to, and whether that position is still
 * to be restored once playback starts.
 */
public final class VideoViewerItem extends ViewerItem {
    public final AudioItem item;
    /** The latest metadata of this video; the default until the player reports it. */
    public MediaMetadataCompat metadata = MediaConstants.DEFAULT_METADATA;
    /** The metadata as it stood when the video was first prepared. */
    public final Lazy lazyMetadata;
    public long position;
    public boolean seekPending;

    public VideoViewerItem(AudioItem item) {
        super(item);
        this.item = item;
        // The lambda reads the metadata field when it is called, not when the item is built.
        this.lazyMetadata = Checks.lazy(() -> metadata);
    }

    @Override
    public FileNode getFile() {
        return item;
    }

    /** Where the page's preview is loaded from. */
    public Uri getUrl() {
        return item.getUri();
    }
}
