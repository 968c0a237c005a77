/*
 * Immutable audio node built from a MediaStore audio record: its media URI is the album thumbnail
 * URI, it keeps a replaceable Link, and it owns a change tracker bound to itself.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import range.Checks;

import filemeta.Link;
import filemeta.ChildHelper;

public final class AlbumFile extends MediaStoreFile implements MediaNode {

    public final ChildHelper notifier;

    public final Uri albumThumbUri;

    public Link albumInfo;

    @Override
    public final Uri getMediaUri() {
        return this.albumThumbUri;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    @Override
    public final Link getLink() {
        return this.albumInfo;
    }

    @Override
    public final void setLink(Link link) {
        this.albumInfo = link;
    }

    public AlbumFile(File file,
                     long mediaId,
                     Uri contentUri,
                     String displayName,
                     long dateAdded,
                     long duration,
                     Uri albumThumbUri) {
        super(file, mediaId, contentUri, displayName, dateAdded);
        Checks.checkParameterIsNotNull(file, "file");
        Checks.checkParameterIsNotNull(contentUri, "contentUri");
        Checks.checkParameterIsNotNull(displayName, "displayName");
        // The thumbnail URI must be non-null, so a record whose album id was never positive passes
        // the sentinel URI it was initialised with instead.
        Checks.checkParameterIsNotNull(albumThumbUri, "albumThumbUri");
        this.albumThumbUri = albumThumbUri;
        // Created for each instance; toAlbumFile then registers the source record's tracker on it.
        this.notifier = new ChildHelper(this);
    }
}
