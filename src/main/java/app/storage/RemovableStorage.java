/*
 * Volume root on a StorageVolume that builds its own ChildHelper, ChildCache, UsageTracker and
 * EntryCache, each given this root. getNameCache returns sortHelper, getSizeCache returns
 * previewHelper and getResolver returns fileSource. Labels, volume matching and containment come
 * from StorageVolumeBase.
 */
package app.storage;

import android.os.storage.StorageVolume;

import java.io.File;

import range.Checks;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

public final class RemovableStorage extends StorageVolumeBase {
    public final ChildHelper childHelper;
    public final ChildCache sortHelper;
    public final UsageTracker fileSource;
    public final EntryCache previewHelper;

    public RemovableStorage(File file, StorageVolume storageVolume) {
        super(file, storageVolume);
        Checks.checkNotNullParameter(file, "file");
        this.childHelper = new ChildHelper(this);
        this.sortHelper = new ChildCache(this);
        this.fileSource = new UsageTracker(this);
        this.previewHelper = new EntryCache(this);
    }

    @Override
    public final UsageTracker getResolver() {
        return this.fileSource;
    }

    @Override
    public final ChildCache getNameCache() {
        return this.sortHelper;
    }

    @Override
    public final EntryCache getSizeCache() {
        return this.previewHelper;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.childHelper;
    }
}
