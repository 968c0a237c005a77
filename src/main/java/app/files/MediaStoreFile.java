/*
 * Immutable MediaStore-backed file: id, content URI, display name and date are fixed at
 * construction, and the URI and path fall back to the plain file values when the content URI or
 * the name holds its sentinel.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import util.FileUtils;

import range.Checks;

import media.MediaConstants;

public abstract class MediaStoreFile extends RawFile implements MediaItem {

    public final long mediaId;

    public final Uri contentUri;

    public final String displayName;

    public final long dateAdded;

    @Override
    public final Uri getContentUri() {
        return this.contentUri;
    }

    @Override
    public final long getMediaId() {
        return this.mediaId;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final Uri getUri() {
        // NONE_CONTENT_URI marks an absent content URI, so the file URI built by RawFile is
        // returned instead.
        return Checks.areEqual(contentUri, MediaConstants.NONE_CONTENT_URI) ? super.getUri() : contentUri;
    }

    @Override
    public final long getDateAdded() {
        return this.dateAdded;
    }

    @Override
    public final boolean contains(FileNode other) {
        return FileUtils.contains(this, other);
    }

    @Override
    public final String getPath() {
        // The literal "None" is the placeholder name, so only then is a path derived; otherwise
        // the display name serves as the path, which also feeds RawFile's getTitle.
        return Checks.areEqual(getDisplayName(), "None") ? FileUtils.getPath(this) : getDisplayName();
    }

    public MediaStoreFile(File file, long mediaId, Uri contentUri, String displayName, long dateAdded) {
        super(file);

        Checks.checkParameterIsNotNull(file, "file");

        Checks.checkParameterIsNotNull(contentUri, "contentUri");

        Checks.checkParameterIsNotNull(displayName, "displayName");

        this.mediaId = mediaId;
        this.contentUri = contentUri;
        this.displayName = displayName;
        this.dateAdded = dateAdded;
    }
}
