/*
 * A plain file-path storage root. It keeps all of StorageRoot's behaviour: no picker intent,
 * path-prefix access checks and no permission step. It only adds its own change tracker, name
 * cache, size cache and usage tracker, each built with this root and returned unchanged by the
 * matching getter.
 */
package app.storage;

import java.io.File;

import range.Checks;
import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

public final class PrimaryStorage extends StorageRoot{

    public PrimaryStorage(File file) {
        super(file);
        Checks.checkNotNullParameter(file, "file");
    }

    public final ChildHelper docOps = new ChildHelper(this);

    public final ChildCache storageOps = new ChildCache(this);
    public final UsageTracker resolver = new UsageTracker(this);

    public final EntryCache indexer = new EntryCache(this);




    @Override
    public final UsageTracker getResolver() {
        return this.resolver;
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
