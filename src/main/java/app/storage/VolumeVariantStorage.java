/*
 * A volume document root whose variant number chooses how the access request is built. It inherits
 * permission loading and access checks from VolumeDocumentStorage, and owns its own change
 * tracker, name cache, size cache and usage tracker.
 */
package app.storage;

import android.content.Intent;
import android.os.storage.StorageVolume;

import java.io.File;

import volumes.StorageVolumeUtils;
import compat.VersionCheck;
import range.Checks;
import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

public final class VolumeVariantStorage extends VolumeDocumentStorage {
    public VolumeVariantStorage(File file, StorageVolume volume, int variant) {
        super(file, volume);
        this.variant = variant;
        Checks.checkNotNullParameter(file, "file");

    }

    /**
     * Read only by createPickerIntent: 0 selects StorageVolumeUtils' access intent, and any other
     * value selects the volume's open-document-tree intent.
     */
    public final int variant;

    public final ChildHelper docOps = new ChildHelper(this);

    public final ChildCache storageOps = new ChildCache(this);
    public final UsageTracker resolver = new UsageTracker(this);

    public final EntryCache indexer = new EntryCache(this);


    @Override
    public final UsageTracker getResolver() {return this.resolver;}

    @Override
    public final Intent createPickerIntent() {

        StorageVolume volume = this.volume;
        Intent intent;
        switch (variant) {
            case 0:
                intent = StorageVolumeUtils.createAccessIntent(volume);
                break;

            default: {
                Checks.checkNotNullParameter(volume, "<this>");

                // createOpenDocumentTreeIntent exists only from SDK 29; below that, or when the
                // volume returns none, null is returned.
                intent = VersionCheck.isAtLeast(29) ? volume.createOpenDocumentTreeIntent() : null;
                if (intent != null) {
                    Intent it = intent;
                    // These are the same read, write and persistable grant flags as
                    // DocumentStorage's picker, so the chosen tree's permission can be persisted.
                    it.addFlags(1);
                    it.addFlags(2);
                    it.addFlags(64);
                }


                break;
            }
        }

        return intent;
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
