/*
 * Keeps one TrackedCounter per storage root, made the first time a root is asked for and kept in
 * first-seen order, and maps files to the storage root they lie on. It calls back into its
 * StorageLoader for findStorage and for the loaded check in loadAll. storageLoaders lazily
 * supplies the dispatcher that StorageEventHandler uses to start root loaders.
 */
package app.factory;

import android.app.Application;
import android.content.Context;

import core.App;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.FileAll;

import app.state.EventChannels;

import app.files.FileNode;

import kotlin.Lazy;

import range.Checks;

import app.injection.AppEvents;
import app.injection.MainExecutors;

import compat.VersionCheck;

import app.storage.InternalStorage;
import app.storage.SharedStorageRoot;
import app.storage.StorageHolder;
import app.storage.StorageRoot;
import app.storage.StorageRootInfo;

import app.ui.state.TrackedCounter;

import suppliers.FactorySupplier;

import java.util.LinkedHashMap;
import java.util.List;

public final class StorageRegistry {

    /**
     * Keys are StorageRootInfo objects, so lookups depend on their equals and hashCode; insertion
     * order decides the order loadAll returns.
     */
    public final LinkedHashMap loadedStorages;
    public final Context context;
    public final StorageLoader storageManager;
    public final MainExecutors mainExecutors;
    public final AppEvents events;
    public final Lazy storageLoaders;

    public StorageRegistry(Context context, MainExecutors mainExecutors, StorageLoader storageManager) {
        Application application = FileAll.instance;
        AppEvents events = App.get().getServices();
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        Checks.checkNotNullParameter(mainExecutors, "mainExecutors");
        Checks.checkNotNullParameter(events, "events");
        this.context = context;
        this.storageManager = storageManager;
        this.mainExecutors = mainExecutors;
        this.events = events;
        this.loadedStorages = new LinkedHashMap();
        this.storageLoaders = Checks.lazy(new FactorySupplier(12, this));
    }

    public static boolean supportsDirectAccess(StorageRootInfo storage) {
        Checks.checkNotNullParameter(storage, "storage");
        // With VersionCheck reporting level L, internal storage needs L at least 29, while other
        // roots also qualify below 24: L=23 gives true for a non-internal root but false for
        // internal, and L=26 gives false for both.
        return storage instanceof InternalStorage ? VersionCheck.isAtLeast(29) : VersionCheck.isAtLeast(29) || !VersionCheck.isAtLeast(24);
    }

    /**
     * A repeat call for an equal root returns the stored counter; otherwise a new one wraps a
     * StorageHolder for the root and the app's event channels and is stored before it is returned.
     */
    public final TrackedCounter getLoader(StorageRootInfo storage) {
        LinkedHashMap linkedHashMap = this.loadedStorages;
        if (linkedHashMap.containsKey(storage)) {
            Object obj = linkedHashMap.get(storage);
            Checks.checkNotNull(obj);
            return (TrackedCounter) obj;
        }
        StorageHolder storageStateHolder = new StorageHolder(storage);
        EventChannels eventChannels = (EventChannels) this.events.eventChannels.getValue();
        TrackedCounter trackedCounter = new TrackedCounter(storageStateHolder, eventChannels);
        linkedHashMap.put(storage, trackedCounter);
        return trackedCounter;
    }

    public final List loadAll() {
        // Throws through ensureLoaded if the tree isn't loaded; the list is a copy, so later
        // getLoader calls don't change it.
        this.storageManager.ensureLoaded();
        return CollectionsKt.toList((Iterable) this.loadedStorages.values());
    }

    /** toStorage, as the folder presenter looks up a root it is about to watch. */
    public final StorageRootInfo resolve(StorageRootInfo root) {
        return toStorage(root);
    }

    public final StorageRootInfo toStorage(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        // Shared, internal and StorageRoot roots map to themselves without touching the tree,
        // which also keeps the shared root away from findStorage's exception; any other file goes
        // through findStorage with fullScan, so it needs a loaded tree and can return null.
        return file instanceof SharedStorageRoot ? (StorageRootInfo) file : file instanceof InternalStorage ? (StorageRootInfo) file : file instanceof StorageRoot ? (StorageRootInfo) file : this.storageManager.findStorage(file, true);
    }
}
