/*
 * Plain-file node that adds a replaceable Metadata value, null until setMeta is called, and its
 * own change tracker bound to this instance.
 */
package app.files;

import java.io.File;

import range.Checks;

import filemeta.ChildHelper;
import filemeta.Metadata;

public final class WritableRawFile extends RawFile implements ImageInfoHolder {

    public final ChildHelper notifier;

    public Metadata metadata;

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    @Override
    public final Metadata getMeta() {
        return metadata;
    }

    @Override
    public final void setMeta(Metadata metadata) {
        this.metadata = metadata;
    }

    public WritableRawFile(File file) {
        super(file);
        this.notifier = new ChildHelper(this);
        // Repeats RawFile's check, so a null file has already thrown in the superclass
        // constructor.
        Checks.checkParameterIsNotNull(file, "file");
    }
}
