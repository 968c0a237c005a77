/*
 * Storage root tied to an Android StorageVolume as well as its root directory. The label comes
 * from StorageVolumeUtils. isInStorage accepts a node whose volume, as looked up through
 * StorageManager, equals this one before trying the inherited path-prefix test. contains is
 * decided by StorageVolumeUtils alone. matchesUri accepts either a root-path match or a volume URI
 * match.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

import volumes.StorageVolumeUtils;

import app.files.FileNode;

import range.Checks;

public abstract class StorageVolumeBase extends InternalStorage implements VolumeRoot {
    public final StorageVolume volume;

    public StorageVolumeBase(File file, StorageVolume storageVolume) {
        super(file);
        Checks.checkNotNullParameter(file, "file");
        // The volume is stored without a null check, unlike the file.
        this.volume = storageVolume;
    }

    @Override
    public final String getLabel(Context context) {
        return StorageVolumeUtils.getLabel(this, context);
    }

    @Override
    public final StorageVolume getVolume() {
        return this.volume;
    }

    @Override
    public boolean isInStorage(FileNode fileNode, StorageManager storageManager) {
        Checks.checkNotNullParameter(fileNode, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        if (fileNode.isRoot() || util.FileUtils.isExcludedPath(fileNode.getFile())) {
            return false;
        }
        // The volume lookup wins first; when it fails, InternalStorage's checks run, which repeat
        // the root and exclusion tests and then compare path prefixes.
        if (Checks.areEqual(StorageVolumeUtils.getVolumeForFile(storageManager, fileNode.getFile()), this.volume)) {
            return true;
        }
        return super.isInStorage(fileNode, storageManager);
    }

    @Override
    public boolean contains(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "other");
        return StorageVolumeUtils.contains(this, fileNode);
    }

    @Override
    public final boolean matchesUri(Uri uri, boolean z, Context context) {
        return com.bumptech.glide.c_2.E(uri, this.root) || StorageVolumeUtils.matchesUri(this.volume, uri, z, context);
    }
}
