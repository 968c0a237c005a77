/*
 * Immutable MediaStore file that carries a replaceable Metadata value, null until setMeta is
 * called, and its own change tracker bound to this instance.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import range.Checks;

import filemeta.ChildHelper;
import filemeta.Metadata;

public final class MediaFile extends MediaStoreFile implements ImageInfoHolder {
    public final ChildHelper notifier;
    public Metadata metadata;

    @Override
    public final Metadata getMeta() {
        return metadata;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    @Override
    public final void setMeta(Metadata metadata) {
        this.metadata = metadata;
    }

    public MediaFile(File file, long mediaId, Uri contentUri, String displayName, long dateAdded, long mediaId2, int type) {
        super(file, mediaId, contentUri, displayName, dateAdded);
        // The tracker is built before the null checks, which repeat those MediaStoreFile's
        // constructor already made, so a bad argument has already thrown before this line.
        this.notifier = new ChildHelper(this);
        Checks.checkParameterIsNotNull(file, "file");
        Checks.checkParameterIsNotNull(contentUri, "contentUri");
        Checks.checkParameterIsNotNull(displayName, "displayName");
    }
}
