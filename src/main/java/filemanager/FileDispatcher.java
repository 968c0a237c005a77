/*
 * Abstract holder of the five size-watch references. All stay null until joinSizeWatch runs; it is
 * protected and final, so only subclasses can call it and none can change what it does.
 */
package filemanager;

import java.util.ArrayList;

import app.factory.StorageLoader;
import app.media.request.StorageTaskRunner;
import kotlin.Lazy;

/**
 * The storage-root size watch of the CacheManager under the names the folder presenter
 * (filebrowser2.FilePresenter) reads: watchedRoots the roots whose sizes are scanned (pendingBatch),
 * storage the storage loader, scopeLazy the size dispatcher, context the batch task runner and
 * callback the batch listener (CacheListener type 0, which files the sizes).
 */
public abstract class FileDispatcher {
    public ArrayList watchedRoots;
    public StorageLoader storage;
    public Lazy scopeLazy;
    public StorageTaskRunner context;
    public TaskCallback callback;

    /** Called once the CacheManager has built its batch parts. */
    protected final void joinSizeWatch(ArrayList watchedRoots, StorageLoader storage, Lazy scopeLazy,
            StorageTaskRunner context, TaskCallback callback) {
        // The fields are public and plain, so readers must not use them before this call has run.
        this.watchedRoots = watchedRoots;
        this.storage = storage;
        this.scopeLazy = scopeLazy;
        this.context = context;
        this.callback = callback;
    }
}
