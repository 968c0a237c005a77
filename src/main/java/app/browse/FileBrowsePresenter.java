package app.browse;

import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.cache.FileController;
import app.cache.SyncController;
import app.hook.ExtendedCounterState;
import core.App;
import app.factory.StorageRegistry;
import app.factory.StorageLoader;
import app.filebrowser2.FileItem;
import app.filebrowser2.ItemTitleProvider;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.list.ListItem;
import permissions.PermissionManager;
import app.injection.ItemActions;
import app.injection.Services;
import app.settings2.SettingsHolder;
import app.storage.SharedStorageRoot;
import app.storage.StorageRootInfo;
import app.storageitems.StorageItem;
import app.ui.state.ScopedBase;
import app.viewmodel.BaseViewModel;

import com.dravavel.fileall.FileAll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import viewer.EnumErrorFactory;

/**
 * Holds the browse state for one screen: the stack of folder entries from the top storage down to
 * the open folder, plus the lists and lazily built helpers the screen reads.
 */
public final class FileBrowsePresenter extends BaseViewModel {
    public final StorageLoader storageManager;
    /** storageManager, as the rename dialog resolves a file's folder through it. */
    public final StorageLoader directoryResolver;
    /** Whether the menu shows its items, the show-hidden one among them (FileListFragment.refreshMenu sets it). */
    public boolean showHiddenOptionVisible;
    public final PermissionManager permissionManager;
    public final SyncController fileManager;
    public final FileController fileOptionManager;
    public final SettingsHolder settings;
    /** settings, under the name the lazy providers read it by. */
    public final SettingsHolder settingsHolder;
    public final ArrayList folderStack;
    public final MutableLiveData topEntry;
    public final MutableLiveData rootEntry;
    public final kotlin.Lazy storageLazy;

    public final kotlin.Lazy settingsLazy;
    public final kotlin.Lazy clipboardLazy;
    public final kotlin.Lazy gridState;
    public final kotlin.Lazy sortState;
    public final kotlin.Lazy toolbarLazy;
    /** toolbarLazy (the show-hidden setting), as the menu refresh reads the check mark from it. */
    public final kotlin.Lazy settingsState;
    public final kotlin.Lazy searchLazy;
    public final kotlin.Lazy historyLazy;

    public final MutableLiveData depth;
    public final ArrayList recentList;
    public final ArrayList historyList;
    public final ArrayList selectedList;
    public final ItemActions servicesHolder;
    /** The storage permission's holder: its config says whether the screen can list files. */
    public final kotlin.Lazy screenState;
    /** The same holder, watched by the FILE tab for grant changes (StorageMonitorImpl.state). */
    public final kotlin.Lazy storageMonitor;

    public boolean isReady;

    public int lastSelectedCount;
    public StorageRootInfo currentStorage;
    public String currentPath;
    public DirectoryNode currentFolder;
    /** The search text of the browse screen, set by its SearchQueryListener. */
    public String query;
    /** The file manager, as the files lazy (BrowseLazyProvider kind 7) starts its file flow. */
    public final SyncController fileLoader;

    public FileBrowsePresenter() {
        Application instance = FileAll.instance;
        StorageLoader storageManager = App.get().getAnalyticsModule();
        PermissionManager permissionManager = App.get().getFileOperations();
        SyncController fileManager = App.get().getFileModule();
        FileController fileOptionManager = App.get().getFileModule().getStore();
        SettingsHolder settings = App.get().getToolsModule();
        Services services = App.get().getHostRegistry();

        range.Checks.checkNotNullParameter(storageManager, "storageManager");
        range.Checks.checkNotNullParameter(permissionManager, "permissionManager");
        range.Checks.checkNotNullParameter(fileManager, "fileManager");
        range.Checks.checkNotNullParameter(fileOptionManager, "fileOptionManager");
        range.Checks.checkNotNullParameter(settings, "settings");
        range.Checks.checkNotNullParameter(services, "services");

        this.storageManager = storageManager;
        this.directoryResolver = storageManager;
        this.permissionManager = permissionManager;
        this.fileManager = fileManager;
        this.fileLoader = fileManager;
        this.fileOptionManager = fileOptionManager;
        this.settings = settings;
        this.settingsHolder = settings;
        this.folderStack = new ArrayList();
        this.topEntry = new MutableLiveData();
        // Starts at TaskTypes.first, the same value getRootEntry falls back to while nothing is
        // set.
        this.rootEntry = new MutableLiveData(TaskTypes.first);
        // Each helper is built from the same provider class and told apart only by its index, so
        // the index given here decides which helper a field gets.
        this.storageLazy = range.Checks.lazy(new BrowseLazyProvider(this, 0));

        this.settingsLazy = range.Checks.lazy(new BrowseLazyProvider(this, 2));
        this.clipboardLazy = range.Checks.lazy(new BrowseLazyProvider(this, 6));
        this.gridState = range.Checks.lazy(new BrowseLazyProvider(this, 1));
        this.sortState = range.Checks.lazy(new BrowseLazyProvider(this, 5));
        this.toolbarLazy = range.Checks.lazy(new BrowseLazyProvider(this, 3));
        this.settingsState = this.toolbarLazy;
        this.searchLazy = range.Checks.lazy(new BrowseLazyProvider(this, 4));
        this.historyLazy = range.Checks.lazy(new BrowseLazyProvider(this, 7));
        this.depth = new MutableLiveData();
        // Depth starts at 0, the same value getDepth returns while nothing is set.
        this.depth.setValue(0);
        this.recentList = new ArrayList();
        this.historyList = new ArrayList();
        this.selectedList = new ArrayList();
        this.servicesHolder = new ItemActions(services);
        this.screenState = kotlin.LazyKt.lazyOf(permissionManager.getStateHolder());
        this.storageMonitor = range.Checks.lazy(() -> new access.StorageMonitorImpl((app.state3.StateHolder) screenState.getValue()));
    }

    /**
     * The stored folder the FILE tab opens first (SettingsHolder.counterState), read from the store
     * on first use as the setting lazies are, so the page loader can wait for it.
     */
    public final ExtendedCounterState loadFolderSetting() {
        ExtendedCounterState setting = settingsHolder.getCounterState();
        settingsHolder.showSettingDialog(setting);
        return setting;
    }

    /** True while a file operation is still pending (FileController.pendingRequests). */
    public final boolean isBusy() {
        return !fileOptionManager.pendingRequests.isEmpty();
    }

    /** The permission manager, as the FILE tab re-asks a request left pending. */
    public final PermissionManager getPermissionRequester() {
        return permissionManager;
    }

    /** The storage selections posted from the home list (EventPair.eventFirst = its events). */
    public final app.file.model.EventPair getTasks() {
        return App.get().getServices().getEventPair();
    }

    /** The local storages, against which the FILE tab opens a file another screen left pending. */
    public final source.LocalFileSource fileSource() {
        return new source.LocalFileSource(storageManager);
    }

    @Override
    public final void onCleared() {
        // Releases the services holder when the view model is cleared, so registrations made
        // through it do not outlive the screen.
        this.servicesHolder.release();
    }

    /**
     * Shared storage roots are always allowed. Other storages are allowed only when their loader's
     * root has isHidden set, and a file with no storage is never allowed.
     */
    public final boolean canAccessFile(FileNode file) {
        range.Checks.checkNotNullParameter(file, "file");
        StorageRegistry registry = storageManager.getRegistry();
        registry.getClass();
        StorageRootInfo storage = registry.toStorage(file);
        return storage instanceof SharedStorageRoot ? true : storage == null ? false : registry.getLoader(storage).state.outbox;
    }

    /**
     * Returns the first stack entry that already covers the folder, or null. A storage entry
     * matches any folder inside its storage, so the order of the stack decides which entry wins.
     */
    public final ListItem findEntryFor(DirectoryNode folder) {
        for (Object super_contains : folderStack) {
            if (super_contains instanceof StorageItem) {
                SharedStorageRoot existed = ((StorageItem) super_contains).storage;
                existed.getClass();
                range.Checks.checkNotNullParameter(folder, "other");
                if (existed.contains(folder)) {
                    return (ListItem) super_contains;
                }
            } else if ((super_contains instanceof ItemTitleProvider) && ((ItemTitleProvider) super_contains).source.contains(folder) && folder.contains(((ItemTitleProvider) super_contains).source)) {
                return (ListItem) super_contains;
            }
        }

        return null;
    }

    /** Whether there is a page before the current one to go back up to. */
    public final boolean canNavigateUp() {
        return getCurrentIndex() > 0;
    }

    /** Whether a page of the stack already covers the folder. */
    public final boolean containsDirectory(DirectoryNode folder) {
        return findEntryFor(folder) != null;
    }

    public final TaskTypes getRootEntry() {
        // While no root entry is set, this falls back to the default item and never returns null.
        TaskTypes fileItem = (TaskTypes) this.rootEntry.getValue();
        if (fileItem == null) {
            EnumErrorFactory entries = TaskTypes.version;
            fileItem = TaskTypes.first;
        }
        return fileItem;
    }

    public final ScopedBase getStorageSettings() {
        return (ScopedBase) this.storageLazy.getValue();
    }

    public final DirectoryNode getCurrentFolder() {
        // Gives the folder behind the top entry: a title entry's source or a storage entry's
        // storage. Any other entry, or none, gives null.
        ListItem super_findEntryFor = (ListItem) this.topEntry.getValue();
        if ((super_findEntryFor instanceof ItemTitleProvider)) {
            return ((ItemTitleProvider) super_findEntryFor).source;
        }
        if ((super_findEntryFor instanceof StorageItem)) {
            return ((StorageItem) super_findEntryFor).storage;
        }
        return null;
    }

    /**
     * Gives the position of the top entry in the stack, or 0 when there is no top entry or the
     * stack is empty. When the top entry is not on the stack, indexOf gives -1.
     */
    public final int getCurrentIndex() {
        int indexOf;
        ListItem super_findEntryFor = (ListItem) this.topEntry.getValue();
        if (super_findEntryFor != null && !this.folderStack.isEmpty()) {
            indexOf = this.folderStack.indexOf(super_findEntryFor);
        } else {
            indexOf = 0;
        }
        return indexOf;
    }

    /**
     * Returns null when no storage is current or every listed storage equals the current one.
     */
    public final StorageRootInfo getAlternateStorage() {
        StorageRootInfo current = this.currentStorage;
        StorageRootInfo super_getAlternateStorage = null;
        if (current != null) {
            // Keeps the last storage in the list that differs from the current one.
            for (StorageRootInfo next : (List<StorageRootInfo>) CollectionsKt.toList(getStorageSettings().bindings.storages)) {
                if (!range.Checks.areEqual(current, next)) {
                    super_getAlternateStorage = next;
                }
            }
        }
        return super_getAlternateStorage;
    }

    public final int getDepth() {
        // While no depth value is set, this reads as 0.
        Integer num = (Integer) this.depth.getValue();
        return num == null ? 0 : num.intValue();
    }

    /**
     * Returns the first recent entry, or null when the recent list is empty.
     */
    public final FileItem getFirstHistory() {
        ArrayList arrayList = this.recentList;
        if (!arrayList.isEmpty()) {
            return (FileItem) arrayList.get(0);
        }
        return null;
    }

    /**
     * True only when the top entry is a storage entry. A title entry or no entry gives false.
     */
    public final boolean isFolderShown() {
        return this.topEntry.getValue() instanceof StorageItem;
    }

    /**
     * Rebuilds the stack so it runs from the top storage down to the folder, and returns the last
     * entry. When an entry already covers the folder, it is returned and the stack is left as it
     * is.
     */
    public final ListItem openFolder(Context host, DirectoryNode folder) {
        range.Checks.checkNotNullParameter(folder, "folder");
        ListItem super_findEntryFor = findEntryFor(folder);
        if (super_findEntryFor != null) {
            return super_findEntryFor;
        }

        List arrayList = new ArrayList();
        StorageLoader storageLoader = storageManager;
        storageLoader.getClass();

        // For a folder that is not a shared root, this picks the storage in the policy that is the
        // folder (each contains the other). When none is, storage becomes null and the walk starts
        // from the folder itself.
        SharedStorageRoot policy = storageLoader.getStorages().rootStorage;
        StorageRootInfo storage = policy;

        if (!(folder instanceof SharedStorageRoot)) {
            Iterator iterator = ((Iterable) CollectionsKt.toList(policy.storages)).iterator();
            Object categoryId = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (((StorageRootInfo) next).contains(folder) && folder.contains((StorageRootInfo) next)) {
                    categoryId = next;
                    break;
                }
            }
            storage = (StorageRootInfo) categoryId;
        }
        if (storage != null) {
            folder = storage;
        }

        // Walk up from the folder to the top, reusing entries that are already on the stack.
        do {
            if ((folder instanceof SharedStorageRoot)) {
                ListItem item = findEntryFor(folder);
                if (item == null) {
                    StorageItem storageItem = new StorageItem((SharedStorageRoot) folder);
                    item = storageItem;
                    storageItem.prepare(host);
                }
                arrayList.add(item);
                folder = storageLoader.getParent(folder);
            } else if ((folder instanceof StorageRootInfo)) {
                ListItem item = findEntryFor(folder);
                if (item == null) {
                    ItemTitleProvider titleProvider = new ItemTitleProvider(folder);
                    item = titleProvider;
                    if (titleProvider.cachedName == null) {
                        DirectoryNode source = titleProvider.source;
                        if (source instanceof StorageRootInfo) {
                            titleProvider.cachedName = ((StorageRootInfo) source).getLabel(host);
                        }
                    }
                }
                arrayList.add(item);
                folder = storageLoader.getParent(folder);
            } else {
                ListItem item = findEntryFor(folder);
                if (item == null) {
                    ItemTitleProvider titleProvider = new ItemTitleProvider(folder);
                    item = titleProvider;
                    if (titleProvider.cachedName == null) {
                        DirectoryNode source = titleProvider.source;
                        if (source instanceof StorageRootInfo) {
                            titleProvider.cachedName = ((StorageRootInfo) source).getLabel(host);
                        }
                    }
                }
                arrayList.add(item);
                folder = storageLoader.getParent(folder);
            }
        } while (folder != null);

        // The walk collects entries from the folder up to the top, so the list is reversed to put
        // the top first.
        Collections.reverse(arrayList);
        folderStack.clear();
        folderStack.addAll(arrayList);

        // The stack must start with a storage entry. When it does not, it is replaced by a single
        // entry for the storage settings' bindings, which drops the walked path.
        if (folderStack.isEmpty() || !(folderStack.get(0) instanceof StorageItem)) {
            folderStack.clear();
            StorageItem mydir = new StorageItem(getStorageSettings().bindings);
            mydir.prepare(host);
            folderStack.add(mydir);
        }
        return (ListItem) CollectionsKt.last(folderStack);
    }
}
