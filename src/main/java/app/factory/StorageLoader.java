/*
 * Loads and queries the device's storage tree. The constructor takes its context, permission
 * manager and executors from App and sets up lazy holders for the storage manager, executors,
 * registry and the two UI state objects. refresh starts the root storage request only while it is
 * idle: it calls requestPermission at once if the permission holder reads LOADED, else waits
 * through whenLoaded, and requestPermission scans if access is granted or waits through whenReady.
 * startScan runs a background task whose result StorageEventHandler kind 0 handles. The lookup
 * methods map a file to the storage root holding it, its folder in the tree, or its node under a
 * document-backed root, using resolvePath to walk path segments.
 */
package app.factory;

import android.app.Application;
import android.content.Context;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import core.App;

import app.util.Async;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.FileAll;

import app.files.DirectoryNode;
import app.files.DocumentBacked;
import app.files.DocumentFolderNode;
import app.files.FileNode;

import finder.ViewFinder;

import imageloading.ImageLoader;

import kotlin.Lazy;

import loading.LoadState;

import permissions.PermissionManager;

import app.state3.BaseStateHolder;
import app.state3.StateHolder;

import range.Checks;

import app.injection.MainExecutors;

import app.storage.InternalStorage;
import app.storage.SharedStorageRoot;
import app.storage.StorageRoot;
import app.storage.StorageRootInfo;

import app.file.storage.StorageContext;

import app.ui.state.CounterViewModel;
import app.ui.state.StateCounter;
import storagestate.StateObservers;

import kotlin.text.StringsKt;

import app.media.request.StorageTaskRunner;

import render.Renderer;

import uiupdate.LiveDataUtils;

import app.usecase.ExecutorDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageLoader {

    public final Context context;
    public final PermissionManager devicePermissionManager;
    public final MainExecutors mainExecutors;
    public final Lazy executorsLazy;
    public final Lazy registryLazy;
    /**
     * Started in the constructor and handed to whenLoaded, whenReady and the scan ResultCollector
     * together with their callbacks.
     */
    public final Renderer scanTracker;
    public final Lazy storageManagerLazy;
    /**
     * FACTORY_ACTION has kind 1, so this holder builds a CounterViewModel on its first getValue.
     */
    public final Lazy rootStorageLazy;
    /**
     * FACTORY_STATE has kind 0, so this holder builds a StateCounter on its first getValue.
     */
    public final Lazy allStorageLazy;

    public StorageLoader() {
        Application application = FileAll.instance;
        Application appContext = App.get().getApplication();
        PermissionManager devicePermissionManager = App.get().getFileOperations();
        MainExecutors mainExecutors = App.get().getMainViewModel();
        // Fails at once with a null-parameter error if App supplies no permission manager or
        // executors.
        Checks.checkNotNullParameter(devicePermissionManager, "devicePermissionManager");
        Checks.checkNotNullParameter(mainExecutors, "mainExecutors");
        this.context = appContext;
        this.devicePermissionManager = devicePermissionManager;
        this.mainExecutors = mainExecutors;
        this.scanTracker = new Renderer();
        // None of these is built until first read; the casts elsewhere show storageManagerLazy
        // yields a StorageManager, executorsLazy an ExecutorDispatcher and registryLazy a
        // StorageRegistry.
        this.storageManagerLazy = Checks.lazy(new ServiceFactory(this, 3));
        this.executorsLazy = Checks.lazy(new ServiceFactory(this, 4));
        this.registryLazy = Checks.lazy(new ServiceFactory(this, 2));
        this.rootStorageLazy = Checks.lazy(ProviderFactory.FACTORY_ACTION);
        this.allStorageLazy = Checks.lazy(ProviderFactory.FACTORY_STATE);
        // The tracker is started in the constructor, so it is running before any method can hand
        // it a callback.
        this.scanTracker.start();
    }

    public static FileNode resolvePath(DirectoryNode startFolder, String path, boolean strictMode) {
        // Only the upper-case '%2F' is turned into '/', since ignoreCase is false; then empty
        // segments from leading, doubled or trailing slashes are dropped, so '/a%2Fb/' gives the
        // segments 'a' and 'b'.
        List list = StringsKt.split(StringsKt.replace(path, "%2F", "/", false), new String[]{"/"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (String str : (List<String>) list) {
            if (!TextUtils.isEmpty(str)) {
                arrayList.add(str);
            }
        }
        // size counts segments not yet consumed; a node is returned only when it ends at zero.
        int size = arrayList.size();
        FileNode result = null;
        FileNode fileNode;
        // Strict: the walk stops consuming once a segment is missing or is not a folder. For 'a/b'
        // with folder a holding file b, size goes 2, 1, 0 and b is returned; for 'a/b/c' the
        // segment c is never consumed, size stays 1 and the result is null.
        if (strictMode) {
            Iterator it = arrayList.iterator();
            DirectoryNode directoryNode = startFolder;
            fileNode = null;
            while (it.hasNext()) {
                String str = (String) it.next();
                if (directoryNode != null) {
                    fileNode = directoryNode.getChild(str);
                    directoryNode = fileNode instanceof DirectoryNode ? (DirectoryNode) fileNode : null;
                    size--;
                }
            }
        } else {
            // Lenient: every segment is consumed and the result is whatever the last lookup gave.
            // For '/x/y/Music/song' under a folder holding Music, x and y are not found, each
            // restarting from the start folder, then Music and song are found and song is
            // returned; if the last segment is missing the result is null.
            Iterator it = arrayList.iterator();
            DirectoryNode directoryNode = startFolder;
            fileNode = null;
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (directoryNode != null) {
                    fileNode = directoryNode.getChild(str2);
                    directoryNode = fileNode instanceof DirectoryNode ? (DirectoryNode) fileNode : null;
                }
                // a segment that is no folder restarts the walk from the start folder
                if (directoryNode == null) {
                    directoryNode = startFolder;
                }
                size--;
            }
        }
        // An empty path leaves fileNode null, and a walk that lands on the start folder itself is
        // rejected, so both cases give null.
        if (fileNode != null && !Checks.areEqual(fileNode, startFolder) && size == 0) {
            ViewFinder.markResolved(fileNode);
            result = fileNode;
        }
        return result;
    }

    /** The root storage request, started if idle (refresh under the name the repository load calls). */
    public final CounterViewModel create() {
        return refresh();
    }

    public final CounterViewModel getRootStorage() {
        return (CounterViewModel) this.rootStorageLazy.getValue();
    }

    /**
     * Only an IDLE request is started; otherwise the same object is returned as it stands, so
     * callers can call this freely.
     */
    public final CounterViewModel refresh() {
        CounterViewModel rootStorage = getRootStorage();
        rootStorage.getClass();
        if (Checks.areEqual(ViewFinder.stateOf(rootStorage), LoadState.IDLE)) {
            CounterViewModel rootStorage2 = getRootStorage();
            rootStorage2.getClass();
            // Tracking comes before the permission check, so calls made while the permission wait
            // is pending no longer see IDLE and don't start another wait.
            ImageLoader.track(rootStorage2);
            StateHolder permissionStateHolder = this.devicePermissionManager.getStateHolder();
            permissionStateHolder.getClass();
            if (Checks.areEqual(ViewFinder.stateOf(permissionStateHolder), LoadState.LOADED)) {
                requestPermission();
            } else {
                ServiceFactory serviceFactory = new ServiceFactory(this, 0);
                ViewFinder.whenLoaded(permissionStateHolder, this.scanTracker, serviceFactory);
            }
        }
        return getRootStorage();
    }

    /**
     * Throws IllegalArgumentException whenever the root storage request is anything but LOADED
     * after refresh; findStorage with fullScan and StorageRegistry.loadAll depend on it.
     */
    public final void ensureLoaded() {
        CounterViewModel refresh = refresh();
        refresh.getClass();
        if (!Checks.areEqual(ViewFinder.stateOf(refresh), LoadState.LOADED)) {
            throw new IllegalArgumentException("all storage is not loaded.".toString());
        }
    }

    /**
     * Returns a shared root as is, the file itself when its storage is not a document folder or
     * already contains it, otherwise the matching node inside the document folder's tree, or null
     * when none is found, no storage holds the file, or the loader's outbox flag is off.
     */
    public final FileNode findVolume(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        if (file instanceof SharedStorageRoot) {
            return file;
        }
        // fullScan true makes findStorage call ensureLoaded, so this throws when the tree isn't
        // loaded.
        StorageRootInfo findStorage = findStorage(file, true);
        FileNode fileNode = null;
        if (findStorage != null) {
            boolean z = findStorage instanceof DocumentFolderNode;
            if (!z) {
                return file;
            }
            if (z) {
                if (findStorage.contains(file)) {
                    return file;
                }
                StorageRegistry registry = getRegistry();
                registry.getClass();
                // Without the outbox flag on this root's loader no translation is tried and null
                // is returned.
                if (registry.getLoader(findStorage).state.outbox) {
                    if (file instanceof DocumentBacked) {
                        DocumentBacked documentBacked = (DocumentBacked) file;
                        if (z) {
                            DocumentFolderNode documentFolderNode = (DocumentFolderNode) findStorage;
                            String rootUri = documentFolderNode.getDocument().getUri().toString();
                            Checks.checkNotNullExpressionValue(rootUri, "toString(...)");
                            String otherUri = documentBacked.getDocument().getUri().toString();
                            Checks.checkNotNullExpressionValue(otherUri, "toString(...)");
                            // A file whose URI text equals the root's URI text is the root itself.
                            if (Checks.areEqual(otherUri, rootUri)) {
                                fileNode = (DocumentBacked) findStorage;
                            } else if (otherUri.startsWith(rootUri)) {
                                FileNode resolvePath = resolvePath(documentFolderNode, otherUri.substring(rootUri.length()), true);
                                if (resolvePath instanceof DocumentBacked) {
                                    fileNode = (DocumentBacked) resolvePath;
                                }
                            }
                        }
                    } else if (z) {
                        // A plain file is matched by its java.io.File path in lenient mode, so
                        // leading segments that aren't under the document folder are skipped.
                        String path = file.getFile().getPath();
                        DocumentFolderNode documentFolderNode2 = (DocumentFolderNode) findStorage;
                        Checks.checkNotNull(path);
                        FileNode resolvePath2 = resolvePath(documentFolderNode2, path, false);
                        if (resolvePath2 instanceof DocumentBacked) {
                            fileNode = (DocumentBacked) resolvePath2;
                        }
                    }
                }
                return fileNode;
            }
        }
        return fileNode;
    }

    /**
     * getStorageFolder after ensureLoaded, so it throws instead of answering from a tree that
     * isn't loaded.
     */
    public final DirectoryNode getLoadedStorageFolder(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        ensureLoaded();
        return getStorageFolder(file);
    }

    /**
     * The next folder up in the storage tree: the shared root for a storage root, null for the
     * shared root, else the storage root holding the file directly or its parent.
     */
    public final DirectoryNode getParent(FileNode file) {
        return getStorageFolder(file);
    }

    /** getParent, as the FILE tab finds the folder a changed file's page goes back to. */
    public final DirectoryNode findBackTarget(FileNode file) {
        return getParent(file);
    }

    /** getParent, as the rename dialog finds the folder a file is renamed in. */
    public final DirectoryNode resolveParent(FileNode file) {
        return getParent(file);
    }

    /** A file as the storage tree holds it (findVolume), before its parent is opened. */
    public final FileNode resolve(FileNode file) {
        return findVolume(file);
    }

    /** The storage tree request (started if idle), as the FILE tab reads the roots from it. */
    public final CounterViewModel getStorages() {
        return refresh();
    }

    /** The folder a file's operations run in: its storage root when one holds it directly, else its parent. */
    public final DirectoryNode resolveFolder(FileNode file) {
        return getStorageFolder(file);
    }

    public final StorageRegistry getRegistry() {
        return (StorageRegistry) this.registryLazy.getValue();
    }

    /**
     * A shared root gives null and any other storage root gives the shared root.
     */
    public final DirectoryNode getStorageFolder(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        boolean isAllStorage = file instanceof SharedStorageRoot;
        DirectoryNode directoryNode = null;
        Object found = null;
        if (!isAllStorage) {
            if (file instanceof StorageRootInfo) {
                directoryNode = refresh().rootStorage;
            } else {
                // A document file with no parent is swapped for its node in a document root's tree
                // when findVolume finds one, so getParent below is asked of that node.
                if ((file instanceof DocumentBacked) && file.getParent() == null) {
                    FileNode findVolume = findVolume(file);
                    FileNode fileNode = findVolume instanceof DocumentBacked ? (DocumentBacked) findVolume : null;
                    if (fileNode != null) {
                        file = fileNode;
                    }
                }
                // Calling refresh here also starts the root storage request if it is still idle.
                SharedStorageRoot sharedStorageRoot = refresh().rootStorage;
                DirectoryNode parent = null;
                try {
                    parent = file.getParent();
                } catch (IllegalArgumentException e) {
                    // a file whose parent can't be determined is treated as having none
                }
                if (parent != null) {
                    // Roots are checked in list order on a copy of the child list; the first one
                    // holding the file directly wins over the plain parent.
                    for (Object obj : CollectionsKt.toList(sharedStorageRoot.childList)) {
                        if (((StorageRootInfo) obj).hasChild(file)) {
                            found = obj;
                            break;
                        }
                    }
                    directoryNode = (StorageRootInfo) found;
                    if (directoryNode != null) {
                        return directoryNode;
                    }
                    directoryNode = file.getParent();
                    return directoryNode;
                }
            }
        }
        return directoryNode;
    }

    /**
     * Scans at once when access is granted; otherwise the root request's factory LiveData is
     * paired with StateObservers.LOADING and a ServiceFactory kind 1 callback waits on whenReady.
     */
    public final void requestPermission() {
        BaseStateHolder baseStateHolder = this.devicePermissionManager.getStateHolder();
        if (baseStateHolder.config.isGranted()) {
            startScan();
            return;
        }
        LiveDataUtils.observe((MutableLiveData) getRootStorage().factory.getValue(), StateObservers.LOADING);
        ServiceFactory serviceFactory = new ServiceFactory(this, 1);
        baseStateHolder.whenReady(this.scanTracker, serviceFactory);
    }

    public final StateCounter getAllStorage() {
        return (StateCounter) this.allStorageLazy.getValue();
    }

    public final void startScan() {
        // Runs StorageTaskRunner 9 on the lazily built executors with the context, the root
        // request's shared root and the StorageManager; StorageEventHandler kind 0 gets the
        // result.
        Async.dispatchWithDefaults((ExecutorDispatcher) this.executorsLazy.getValue(), new StorageTaskRunner(9), new StorageContext(this.context, getRootStorage().rootStorage, (StorageManager) this.storageManagerLazy.getValue()), new StorageEventHandler(this, 0), 24);
    }

    /** The storage a file lies on, as file2.FilePresenter asks for it: findStorage. */
    public final StorageRootInfo getContext(FileNode file, boolean fullScan) {
        return findStorage(file, fullScan);
    }

    public final StorageRootInfo findStorage(FileNode file, boolean fullScan) {
        Checks.checkNotNullParameter(file, "file");
        // fullScan forces the loaded check, which can throw; with false a tree that isn't loaded
        // is searched as it stands.
        if (fullScan) {
            ensureLoaded();
        }
        boolean isAllStorage = file instanceof SharedStorageRoot;
        // The shared root has no storage above it, so asking for one throws
        // UnsupportedOperationException.
        if (isAllStorage) {
            throw new UnsupportedOperationException("AllStorage is the root.");
        }
        StorageRootInfo storageRootInfo;
        // Internal and StorageRoot roots are their own storage and need no search.
        if (file instanceof InternalStorage) {
            storageRootInfo = (StorageRootInfo) file;
        } else {
            if (!(file instanceof StorageRoot)) {
                // First pass: the first child root whose contains accepts the file, searched on a
                // copy of the child list.
                Iterable iterable = (Iterable) CollectionsKt.toList(refresh().rootStorage.childList);
                Iterator iterator = iterable.iterator();
                Object found = null;
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!((StorageRootInfo) next).contains(file));
                storageRootInfo = (StorageRootInfo) next;
                // Second pass over the same copy when no root contains the file: roots are asked
                // through the StorageManager whether the file lies on them.
                if (storageRootInfo == null) {
                    for (Object obj : iterable) {
                        StorageRootInfo candidate = (StorageRootInfo) obj;
                        if (isAllStorage) {
                            throw new UnsupportedOperationException("AllStorage is the root.");
                        }
                        // A shared-root child is taken without any check.
                        if (!(candidate instanceof SharedStorageRoot)) {
                            Lazy storageManager = this.storageManagerLazy;
                            boolean matches;
                            if (candidate instanceof InternalStorage) {
                                matches = ((InternalStorage) candidate).isInStorage(file, (StorageManager) storageManager.getValue());
                            } else {
                                if (!(candidate instanceof StorageRoot)) {
                                    // Any child that is neither internal, StorageRoot nor shared
                                    // makes the lookup throw IllegalArgumentException.
                                    throw new IllegalArgumentException("new kind of storage? " + candidate.getClass().getSimpleName());
                                }
                                matches = ((StorageRoot) candidate).canAccess(file, (StorageManager) storageManager.getValue());
                            }
                            if (!matches) {
                                continue;
                            }
                        }
                        found = obj;
                        break;
                    }
                    // Null when no root in either pass claims the file.
                    return (StorageRootInfo) found;
                }
                // refresh runs again before the first-pass result is returned, starting the
                // request if it is idle.
                refresh().getClass();
                return storageRootInfo;
            }
            storageRootInfo = (StorageRootInfo) file;
        }
        return storageRootInfo;
    }

    /** A file-operation holder (cache requests) starts: LOADING. */
    public static void track(store.Controller holder) {
        imageloading.ImageLoader.track(holder);
    }

    /** A file-operation holder has its result: LOADED, so its observers read it. */
    public static void refresh(store.Controller holder) {
        imageloading.ImageLoader.register(holder);
    }
}
