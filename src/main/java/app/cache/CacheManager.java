/*
 * Serves per-file lookups (links, image metadata and audio info through the getters, and file
 * info, whose cache and pending map go to joinFileLoad) and folder sizes, caching each finished
 * result. A getter first checks its PageLruCache, then a pending map of StateEntry objects that
 * pair a state with its request, and otherwise creates both. It then dispatches the request, and
 * the CacheListener for that kind later moves the finished state from the pending map into the
 * cache. Folder sizes follow their own path: calculateFolderSize records the folder in
 * scanningFolders and dispatches a FolderNodeRequest on a lazily built dispatcher, and the results
 * land in folderSizes keyed by URI, which applyFolderSize and updateFolderSize copy to and from
 * folder nodes.
 */
package app.cache;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import app.util.Async;
import kotlin.Lazy;
import app.core.StateEntry;
import core.App;
import app.injection.AppEvents;
import app.injection.MainExecutors;
import app.factory.StorageLoader;
import app.file.request2.ContextFileRequest;
import app.file.request2.DirectoryRequest;
import app.file.request2.FileCreateRequest;
import app.file.request2.FolderNodeRequest;
import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import filemeta.AudioInfo;
import filemeta.EntryCache;
import filemeta.Link;
import filemeta.Metadata;
import app.loader.ImageLoader;
import app.media.request.StorageTaskRunner;
import app.state5.CounterState;
import app.state5.ScrollCounterState;
import app.state5.ToggleCounterState;
import app.storage.DocumentStorage;
import app.storage.SafStorage;
import app.usecase.RequestDispatcher;
import app.usecase.RequestMatcher;
import com.dravavel.fileall.FileAll;
import range.Checks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CacheManager extends FileDispatcher {

    public final Context context;

    public final AppEvents events;

    public final StorageLoader storageManager;

    /**
     * Finished lookup states, one cache per kind, keyed by the file object; each cache is built
     * with the PageLruCache type that matches its key and state classes, and each holds up to 4096
     * entries before evicting the least recently used.
     */
    public final PageLruCache fileStateCache;

    public final PageLruCache folderStateCache;

    public final PageLruCache imageStateCache;

    public final PageLruCache audioStateCache;

    public final PageLruCache linkStateCache;

    /**
     * Measured sizes keyed by folder URI: filled by a type-0 listener on a FolderState result,
     * read by applyFolderSize, overwritten in place by updateFolderSize and dropped by
     * refreshFolder.
     */
    public final LinkedHashMap folderSizes;

    /**
     * URI to DirectoryNode for each size scan in flight; an entry leaves only when a type-0
     * listener receives a success event for that folder.
     */
    public final LinkedHashMap scanningFolders;

    /**
     * One StateEntry map per lookup kind, for requests that were dispatched but have not
     * succeeded; a key leaves on success, when its state moves to the cache, and stays after an
     * error.
     */
    public final LinkedHashMap pendingFileRequests;

    public final LinkedHashMap pendingFolderRequests;

    public final LinkedHashMap pendingImageRequests;

    public final LinkedHashMap pendingAudioRequests;

    public final LinkedHashMap pendingLinkRequests;

    public final StorageTaskRunner fileTaskRunner;

    public final StorageTaskRunner folderTaskRunner;

    public final StorageTaskRunner imageTaskRunner;

    public final StorageTaskRunner audioTaskRunner;

    public final StorageTaskRunner linkTaskRunner;

    public final StorageTaskRunner batchTaskRunner;

    public final StorageTaskRunner folderSizeTaskRunner;

    public final RequestDispatcher dispatcher;

    /**
     * Built by ExecutorProvider type 0 the first time getValue runs, on the background executor
     * rather than the io executor that dispatcher uses.
     */
    public final Lazy sizeDispatcher;

    public final CacheListener fileListener;

    public final CacheListener folderListener;

    public final CacheListener imageListener;

    public final CacheListener audioListener;

    public final CacheListener linkListener;

    /**
     * Handed only to joinSizeWatch; nothing in this class adds to it or reads it.
     */
    public final ArrayList pendingBatch;

    public final CacheListener batchListener;

    public final CacheListener folderSizeListener;

    /**
     * Takes the context, services, storage loader and executors from App; every cache, map, runner
     * and listener must be assigned before the two join calls at the end, which receive them.
     */
    public CacheManager() {
        Application application = FileAll.instance;
        Application context = App.get().getApplication();
        AppEvents appEvents = App.get().getServices();
        StorageLoader storageLoader = App.get().getAnalyticsModule();
        MainExecutors mainExecutors = App.get().getMainViewModel();
        this.context = context;
        this.events = appEvents;
        this.storageManager = storageLoader;
        this.fileStateCache = new PageLruCache(1);
        this.folderStateCache = new PageLruCache(2);
        this.imageStateCache = new PageLruCache(3);
        this.audioStateCache = new PageLruCache(4);
        this.linkStateCache = new PageLruCache(0);
        this.folderSizes = new LinkedHashMap<>();
        this.scanningFolders = new LinkedHashMap<>();
        this.pendingFileRequests = new LinkedHashMap<>();
        this.pendingFolderRequests = new LinkedHashMap<>();
        this.pendingImageRequests = new LinkedHashMap<>();
        this.pendingAudioRequests = new LinkedHashMap<>();
        this.pendingLinkRequests = new LinkedHashMap<>();
        this.fileTaskRunner = new StorageTaskRunner(3);
        this.folderTaskRunner = new StorageTaskRunner(4);
        this.imageTaskRunner = new StorageTaskRunner(6);
        this.audioTaskRunner = new StorageTaskRunner(7);
        this.linkTaskRunner = new StorageTaskRunner(1);
        this.batchTaskRunner = new StorageTaskRunner(5);
        this.folderSizeTaskRunner = new StorageTaskRunner(5);
        // All lookups share this dispatcher on the io executor, while folder sizes go through
        // sizeDispatcher.
        this.dispatcher = new RequestDispatcher((Executor) mainExecutors.ioExecutor.getValue(), mainExecutors.mainExecutor, 2);
        this.sizeDispatcher = Checks.lazy(new ExecutorProvider(mainExecutors, 0));
        // Each listener's type selects its branch in CacheListener; the batch listener and the
        // folder-size listener share type 0.
        this.fileListener = new CacheListener(this, 2);
        this.folderListener = new CacheListener(this, 3);
        this.imageListener = new CacheListener(this, 4);
        this.audioListener = new CacheListener(this, 5);
        this.linkListener = new CacheListener(this, 1);
        this.pendingBatch = new ArrayList<>();
        this.batchListener = new CacheListener(this, 0);
        this.folderSizeListener = new CacheListener(this, 0);
        // Only the file-info lookup is wired through joinFileLoad; links, images and audio are
        // served by the getters below.
        joinFileLoad(this.fileStateCache, this.pendingFileRequests, this.fileListener, this.dispatcher, this.fileTaskRunner);
        joinSizeWatch(this.pendingBatch, this.storageManager, this.sizeDispatcher, this.batchTaskRunner, this.batchListener);
    }

    /**
     * Example: a first call misses both maps, so it creates a CounterState and a DirectoryRequest,
     * records them and dispatches; a second call before completion gets the same state from
     * pendingLinkRequests and dispatches the same request again; after success, calls hit
     * linkStateCache and only copy the cached Link into the file.
     */
    public final CounterState getLinkState(Linkable file) {
        CounterState counterState = (CounterState) this.linkStateCache.get(file);
        if (counterState != null) {
            // On a hit, the cached result is written into the passed file, so the file carries its
            // link without a new request.
            file.setLink((Link) counterState.resultData.getValue());
            return counterState;
        }
        LinkedHashMap linkedHashMap = this.pendingLinkRequests;
        StateEntry stateEntry = (StateEntry) linkedHashMap.get(file);
        CounterState baseContentState;
        if (stateEntry == null) {
            baseContentState = new CounterState();
            DirectoryRequest request = new DirectoryRequest(this.context, file);
            stateEntry = new StateEntry(baseContentState, request);
            linkedHashMap.put(file, stateEntry);
        } else {
            baseContentState = (CounterState) stateEntry.state;
        }
        // prepare runs on both miss paths before dispatch; on success the listener calls publish
        // on this same state object.
        ImageLoader.prepare(baseContentState);
        Async.dispatchWithDefaults(this.dispatcher, this.linkTaskRunner, (RequestMatcher) stateEntry.req, this.linkListener, 24);
        return baseContentState;
    }

    /** applyFolderSize, as the folder presenter calls it for each new row. */
    public final void notifyChanged(FileNode fileNode) {
        applyFolderSize(fileNode);
    }

    /**
     * Copies a stored size into a folder node's own size cache; non-folders, and folders with no
     * entry under their URI, are left as they are.
     */
    public final void applyFolderSize(FileNode fileNode) {
        if (fileNode instanceof DirectoryNode) {
            EntryCache entryCache = (EntryCache) this.folderSizes.get(fileNode.getUri());
            if (entryCache != null) {
                ((DirectoryNode) fileNode).getSizeCache().copyFrom(entryCache);
            }
        }
    }

    /**
     * Same cache, then pending, then create flow as getLinkState, with FileCreateRequest,
     * imageStateCache and the image runner; a hit copies the Metadata into the file.
     */
    public final ScrollCounterState getImageState(ImageInfoHolder file) {
        ScrollCounterState scrollCounterState = (ScrollCounterState) this.imageStateCache.get(file);
        if (scrollCounterState != null) {
            file.setMeta((Metadata) scrollCounterState.resultData.getValue());
            return scrollCounterState;
        }
        LinkedHashMap linkedHashMap = this.pendingImageRequests;
        StateEntry stateEntry = (StateEntry) linkedHashMap.get(file);
        ScrollCounterState baseIdleState;
        if (stateEntry == null) {
            baseIdleState = new ScrollCounterState();
            FileCreateRequest request = new FileCreateRequest(this.context, file);
            stateEntry = new StateEntry(baseIdleState, request);
            linkedHashMap.put(file, stateEntry);
        } else {
            baseIdleState = (ScrollCounterState) stateEntry.state;
        }
        ImageLoader.prepare(baseIdleState);
        Async.dispatchWithDefaults(this.dispatcher, this.imageTaskRunner, (RequestMatcher) stateEntry.req, this.imageListener, 24);
        return baseIdleState;
    }

    /** getImageState, as the image info presenter (mvp3.MvpPresenter) asks for it. */
    public final ScrollCounterState getState(ImageInfoHolder file) {
        return getImageState(file);
    }

    /**
     * Same flow again for audio, with ContextFileRequest and audioStateCache; a hit copies the
     * AudioInfo into the file.
     */
    public final ToggleCounterState getAudioState(AudioItem file) {
        ToggleCounterState toggleCounterState = (ToggleCounterState) this.audioStateCache.get(file);
        if (toggleCounterState != null) {
            file.setAudioInfo((AudioInfo) toggleCounterState.resultData.getValue());
            return toggleCounterState;
        }
        LinkedHashMap linkedHashMap = this.pendingAudioRequests;
        StateEntry stateEntry = (StateEntry) linkedHashMap.get(file);
        ToggleCounterState baseTouchState;
        if (stateEntry == null) {
            baseTouchState = new ToggleCounterState();
            ContextFileRequest request = new ContextFileRequest(this.context, file);
            stateEntry = new StateEntry(baseTouchState, request);
            linkedHashMap.put(file, stateEntry);
        } else {
            baseTouchState = (ToggleCounterState) stateEntry.state;
        }
        ImageLoader.prepare(baseTouchState);
        Async.dispatchWithDefaults(this.dispatcher, this.audioTaskRunner, (RequestMatcher) stateEntry.req, this.audioListener, 24);
        return baseTouchState;
    }

    /** getImageState, as the file rows ask for an image's metadata. */
    public final ScrollCounterState scrollState(ImageInfoHolder file) {
        return getImageState(file);
    }

    /** getAudioState, as the file rows ask for a video's info. */
    public final ToggleCounterState toggleState(AudioItem file) {
        return getAudioState(file);
    }

    /** getLinkState, as the file rows ask for an audio file's tags. */
    public final CounterState countState(Linkable file) {
        return getLinkState(file);
    }

    /**
     * Copies the opposite way from applyFolderSize: the node's size cache overwrites the stored
     * entry, but only when a stored entry exists, and never for storage roots whose backing
     * document is still null.
     */
    public final void updateFolderSize(DirectoryNode file) {
        if (file instanceof SafStorage && ((SafStorage) file).treeDocument == null) {
            return;
        }
        if (file instanceof DocumentStorage && ((DocumentStorage) file).document == null) {
            return;
        }
        EntryCache entryCache = (EntryCache) this.folderSizes.get(file.getUri());
        // A busy or cancelled stored entry is left untouched, so a scan in progress or a cancelled
        // one keeps its own values.
        if (entryCache != null && !entryCache.busy && !entryCache.cancelled) {
            entryCache.copyFrom(file.getSizeCache());
        }
    }

    /**
     * A copy, move or delete changed this folder: its cached folder info is dropped, and a size
     * recorded for it is measured again.
     */
    public final void refreshFolder(DirectoryNode folder) {
        // LruCache.remove on an absent key returns null and changes nothing, so folders that were
        // never cached pass through.
        this.folderStateCache.remove(folder);
        // Only a folder that already had a recorded size is measured again; any other folder waits
        // for an explicit calculateFolderSize.
        if (this.folderSizes.remove(folder.getUri()) != null) {
            calculateFolderSize(folder);
        }
    }

    /**
     * Starts a size scan for a folder unless a folder already being scanned contains it; the
     * result comes back to folderSizeListener.
     */
    public final void calculateFolderSize(DirectoryNode directoryNode) {
        Uri uri2 = directoryNode.getUri();
        LinkedHashMap linkedHashMap = this.scanningFolders;
        // nothing to do while an enclosing folder is still being measured
        for (Uri uri3 : (Set<Uri>) linkedHashMap.keySet()) {
            if (((DirectoryNode) linkedHashMap.get(uri3)).contains(directoryNode)) {
                return;
            }
        }
        // Recording the folder before dispatch makes later calls for folders inside it return
        // early until a type-0 success removes this URI.
        linkedHashMap.put(uri2, directoryNode);
        directoryNode.getSizeCache().busy = true;
        FolderNodeRequest request = new FolderNodeRequest(directoryNode);
        // If nothing has read sizeDispatcher yet, this getValue builds the background dispatcher
        // through ExecutorProvider.
        RequestDispatcher value = (RequestDispatcher) this.sizeDispatcher.getValue();
        Async.dispatchWithDefaults(value, this.folderSizeTaskRunner, request, this.folderSizeListener, 24);
    }

    /** refreshFolder, as the folder page calls it after a pull-to-refresh. */
    public final void refresh(DirectoryNode folder) {
        refreshFolder(folder);
    }

    /** calculateFolderSize, as the folder page calls it when a moved folder lands in its list. */
    public final void loadSizes(DirectoryNode folder) {
        calculateFolderSize(folder);
    }
}
