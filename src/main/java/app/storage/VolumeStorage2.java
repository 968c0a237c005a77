/*
 * A path-based storage root bound to one StorageVolume, holding no document tree. Access is
 * granted when the storage manager maps the file to this same volume, and otherwise by the
 * rootFile path prefix. The picker intent comes from StorageVolumeUtils for the volume. It owns
 * its change tracker, name cache, size cache and usage tracker, each built with this root.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

import volumes.StorageVolumeUtils;
import util.FileUtils;
import range.Checks;
import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import app.files.FileNode;

public final class VolumeStorage2 extends StorageRoot implements VolumeRoot {
    public VolumeStorage2(File file, StorageVolume volume) {
        super(file);
        Checks.checkNotNullParameter(file, "file");

        this.volume = volume;
    }

    public final StorageVolume volume;

    public final ChildHelper docOps = new ChildHelper(this);

    public final ChildCache storageOps = new ChildCache(this);
    public final UsageTracker resolver = new UsageTracker(this);

    public final EntryCache indexer = new EntryCache(this);


    @Override
    public final UsageTracker getResolver() {return this.resolver;}

    @Override
    public final Intent createPickerIntent() {
        // Unlike StorageRoot's null default, this asks StorageVolumeUtils for an access request
        // for this volume.
        return StorageVolumeUtils.createAccessIntent(this.volume);
    }

    @Override
    public final boolean canAccess(final FileNode file, final StorageManager storageManager) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");

        // The order is: reject the all-storage root, reject excluded paths, accept the same
        // volume, then fall back to the path prefix.
        if (file.isRoot()) {
            return false;
        } else {
            if(util.FileUtils.isExcludedPath(file.getFile())){
                return false;
            }
            // A file that the storage manager places on another volume can still be accepted
            // through isUnderRoot.
            if (Checks.areEqual(StorageVolumeUtils.getVolumeForFile(storageManager, file.getFile()), this.volume)) {
                return true;
            } else {
                return this.isUnderRoot(file);
            }
        }
    }

    @Override
    public final String getLabel(final Context context) {
        return StorageVolumeUtils.getLabel(this, context);
    }


    @Override
    public final boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");
        // Volume containment first; otherwise the answer is FileUtils.contains with this root.
        if (StorageVolumeUtils.contains(this, other)) {
            return true;
        } else {
            return FileUtils.contains(this, other);
        }
    }

    @Override
    public final StorageVolume getVolume() {
        return this.volume;
    }

    @Override
    public final boolean matchesUri(Uri uri, boolean isTree, Context context) {
        if (com.bumptech.glide.c_2.E(uri, this.rootFile) || StorageVolumeUtils.matchesUri(this.volume, uri, isTree, context))
            return true;
        return false;
    }

    @Override
    public final ChildCache getNameCache() {
        return this.storageOps;
    }

    @Override
    public final EntryCache getSizeCache() {
        return this.indexer;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.docOps;
    }
}
