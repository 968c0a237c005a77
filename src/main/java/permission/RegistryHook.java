/*
 * Applies the result of a storage-access check. On success, each holder's flag is set from the
 * event's map, and the loader for its storage is registered with ImageLoader. On error, the
 * registry's loaders still in LOADING are unregistered.
 */
package permission;

import java.util.Map;

import app.factory.StorageRegistry;
import app.file.storage.StorageListIndex;
import app.storage.StorageHolder;
import app.ui.state.TrackedCounter;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import imageloading.ImageLoader;

/**
 * Callback of the storage-access check (StorageTaskRunner 11): kind 1 stores each storage's
 * answer (whether it can be read now) in its holder's outbox flag and marks its loader loaded.
 */
public final class RegistryHook implements UseCaseCallback {
    public final int kind;
    public final StorageRegistry registry;

    public RegistryHook(int kind, StorageRegistry registry) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public void onSuccess(Event event) {
        // The event must be a StorageListIndex; any other type throws ClassCastException.
        StorageListIndex index = (StorageListIndex) event;
        for (Object o : index.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            StorageHolder holder = (StorageHolder) entry.getKey();
            holder.outbox = (Boolean) entry.getValue();
            // The loader is looked up by the holder's storage, so holders that share a storage
            // register the same loader once for each entry.
            TrackedCounter loader = registry.getLoader(holder.storage);
            ImageLoader.register(loader);
        }
    }

    /** A failed check puts the loaders still loading back to IDLE, so the next scan checks them again. */
    @Override
    public void onError(Event event) {
        for (Object o : registry.loadedStorages.values()) {
            TrackedCounter loader = (TrackedCounter) o;
            // Loaders in any other state are left as they are.
            if (loader.getLoadState() == loading.LoadState.LOADING) {
                ImageLoader.unregister(loader);
            }
        }
    }
}
