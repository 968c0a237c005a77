package app.files;

import java.io.File;

import range.Checks;

import media.ChildHelper;
import media.ImageInfo;

/**
 * Raw file that can carry image info and reports changes through its own ChildHelper.
 */
public final class WritableRawFile extends RawFile implements ImageInfoHolder {

    public final ChildHelper notifier;

    public ImageInfo metadata;

    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    @Override
    public final ImageInfo getMeta() {
        return metadata;
    }

    @Override
    public final void setMeta(ImageInfo metadata) {
        this.metadata = metadata;
    }

    public WritableRawFile(File file) {
        super(file);
        this.notifier = new ChildHelper(this);
        Checks.checkParameterIsNotNull(file, "file");
    }
}
