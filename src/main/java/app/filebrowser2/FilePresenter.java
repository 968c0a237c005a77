/*
 * Holds the list state behind one folder page in three lists. items has one row per entry,
 * gathered from the file store and the folder's loaded entries. pendingItems is the working copy
 * that filtering and sorting reshape. displayedItems is what the view reads, and only commitItems
 * replaces its contents. reloadItems runs the whole pipeline: rebuild items, filter into
 * pendingItems, sort, apply the current layout to each row, then publish. View mode, grid columns,
 * sort type, sort direction and the hidden-files switch are read through lazy holders, and attach
 * derives folderState and titleProvider from the attached FolderListState.
 */
package app.filebrowser2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import ads.AdLoaderBuilder;

import changes.ItemChange;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.dravavel.fileall.FileAll;

import app.hook.ConfiguredCounterBase;

import app.util.Async;

import core.App;

import app.state4.ErrorFactory;

import app.injection.AppEvents;
import app.injection.ItemActions;
import app.injection.Services;

import filemanager.ExtrasCallback;
import filemanager.FileDispatcher;
import app.cache.SyncController;
import app.cache.FileRepository;
import app.cache.MimeType;
import filemanager.TaskCallback;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;

import app.state5.DirCounterState;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import loading.LoadState;

import meta.SizeInfo;

import mvp.FileView;

import nodes.NodeUtils;

import app.prefs.BooleanPreference;
import app.prefs.ThemeSetting;
import app.prefs.SortOrderSetting;
import app.prefs.TimeFormatSetting;

import presenter.BasePresenter;
import presenter.PresenterState;

import range.Checks;

import requests.LoadExtrasRequest;
import requests.WatchRootRequest;

import app.storage.SharedStorageRoot;
import app.storage.StorageRootInfo;

import scope.TaskScope;

import app.settings2.SettingsHolder;

import app.sort.SortOrder;

import sorting.SortComparator;

import app.factory.StorageLoader;
import app.factory.StorageRegistry;

import utils.FileUtils;

public final class FilePresenter extends BasePresenter
{
    /**
     * Created in attach from the attached folder. While it is null, applyFolderState returns false
     * and reloadItems adds no folder entries.
     */
    public DirCounterState folderState;
    /**
     * Set as soon as watchCurrentFolder resolves a storage root, even if that root is already
     * watched. Later calls then return at once.
     */
    public boolean navigationStarted;
    /**
     * Exposed as folderClick to ContentTask's first load.
     */
    public boolean isRefreshing;
    /**
     * Search text matched against display names. While search mode is on, a null query makes every
     * row fail the filter.
     */
    public String query;
    public final SyncController fileManager;
    public final AppEvents events;
    public final StorageLoader storageManager;
    public final AdLoaderBuilder adsManager;
    public final SettingsHolder settings;
    public final Lazy actionHandlerLazy;
    public final Lazy viewModeLazy;
    public final Lazy gridColumnsLazy;
    public final Lazy sortTypeLazy;
    public final Lazy sortDescendingLazy;
    public final Lazy showHiddenLazy;
    /**
     * The list the view reads; commitItems refills it in place from pendingItems.
     */
    public final ArrayList displayedItems;
    /**
     * Every row for the current folder, before filtering; rebuilt by reloadItems.
     */
    public final ArrayList items;
    public final MutableLiveData searchMode;
    /**
     * Working list that applyFilter fills and sortItems reorders before it is published.
     */
    public final ArrayList pendingItems;
    public final ItemActions itemActions;
    /** The list the view reads (displayedItems), under the name ViewerPresenter uses. */
    public final ArrayList selectedItems;
    /** Whether search is on (searchMode), under the name ViewerPresenter observes. */
    public final MutableLiveData hasQuery;
    /** The attached page's entry, taken from its FolderListState in attach. */
    public ItemTitleProvider titleProvider;

    public FilePresenter()
    {
        super();
        Application application = FileAll.instance;
        SyncController fileManager = App.get().getFileModule();
        AppEvents appEvents = App.get().getServices();
        StorageLoader storageManager = App.get().getAnalyticsModule();
        AdLoaderBuilder adsManager = (AdLoaderBuilder) App.get().storageModule.getValue();
        SettingsHolder settings = App.get().getToolsModule();
        Services service = App.get().getHostRegistry();
        Checks.checkNotNullParameter(fileManager, "fileManager");
        Checks.checkNotNullParameter(appEvents, "events");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        Checks.checkNotNullParameter(adsManager, "adsManager");
        Checks.checkNotNullParameter(settings, "settings");
        Checks.checkNotNullParameter(service, "services");
        this.fileManager = fileManager;
        this.events = appEvents;
        this.storageManager = storageManager;
        this.adsManager = adsManager;
        this.settings = settings;
        // Each holder wraps a PresenterLazy with its own selector number and resolves on first
        // getValue: 0 is the FileRepository used by applyFolderState, 5 view mode, 1 grid columns,
        // 4 sort type, 2 sort direction and 3 the show-hidden preference.
        this.actionHandlerLazy = Checks.lazyOf(new PresenterLazy(this, 0));
        this.viewModeLazy = Checks.lazyOf(new PresenterLazy(this, 5));
        this.gridColumnsLazy = Checks.lazyOf(new PresenterLazy(this, 1));
        this.sortTypeLazy = Checks.lazyOf(new PresenterLazy(this, 4));
        this.sortDescendingLazy = Checks.lazyOf(new PresenterLazy(this, 2));
        this.showHiddenLazy = Checks.lazyOf(new PresenterLazy(this, 3));
        this.displayedItems = new ArrayList();
        this.items = new ArrayList();
        this.searchMode = new MutableLiveData(Boolean.FALSE);
        this.pendingItems = new ArrayList();
        this.itemActions = new ItemActions(service);
        // These aliases are the same objects as displayedItems and searchMode, not copies, so
        // every change is seen under both names.
        this.selectedItems = this.displayedItems;
        this.hasQuery = this.searchMode;
    }

    @Override
    public final void onCleared() {
        // Releases the actions built over the services in the constructor when the presenter is
        // cleared.
        itemActions.release();
    }

    @Override
    public final boolean supportsState(PresenterState item) {
        // attach and the other methods cast state to FolderListState; this check keeps other state
        // types away.
        return item instanceof FolderListState;
    }

    @Override
    public final void attach(FileView fileMVP, int position) {
        Checks.checkNotNullParameter(fileMVP, "fileMVP");
        super.attach(fileMVP, position);
        // state is read only after super.attach has run.
        PresenterState current = state;
        if (current != null) {
            // Each attach builds a fresh counter, which discards any earlier counter and its load
            // state.
            folderState = new DirCounterState(((FolderListState) current).folder);
            titleProvider = ((FolderListState) current).entry;
        }
    }

    public final void watchCurrentFolder() {
        if (navigationStarted) {
            return;
        }
        // Folder sizes are only watched while sorting by size. With any other sort, nothing
        // happens and navigationStarted stays false, so a later call after switching to size sort
        // can still start watching.
        if (Checks.areEqual(getSortType(), SortOrder.BY_FILE_SIZE)) {
            FolderListState current = (FolderListState) state;
            DirectoryNode source;
            if (current != null) {
                source = current.folder;
            } else {
                source = null;
            }
            if (source != null) {
                StorageRootInfo resolvedRoot;
                // A folder that is itself a storage root is used directly; otherwise
                // storageManager looks up the root that holds it.
                if (source instanceof StorageRootInfo) {
                    resolvedRoot = (StorageRootInfo) source;
                } else {
                    resolvedRoot = storageManager.findStorage(source, true);
                }
                if (resolvedRoot != null) {
                    navigationStarted = true;
                    FileDispatcher dispatcher = fileManager.getDispatcher();
                    ArrayList watchedRoots = dispatcher.watchedRoots;
                    // watchedRoots lives on the shared dispatcher, so a root that is already
                    // watched is not requested again.
                    if (!watchedRoots.contains(resolvedRoot)) {
                        StorageRegistry registry = dispatcher.storage.getRegistry();
                        StorageRootInfo registeredRoot = registry.resolve(resolvedRoot);
                        // Shared roots are always watched, others only when accessible
                        if (registeredRoot instanceof SharedStorageRoot || registeredRoot != null && registry.getLoader(registeredRoot).state.isSelected) {
                            watchedRoots.add(resolvedRoot);
                            WatchRootRequest request = new WatchRootRequest(resolvedRoot);
                            TaskScope scope = (TaskScope) dispatcher.scopeLazy.getValue();
                            TaskCallback callback = dispatcher.callback;
                            // The watch request runs in the dispatcher's task scope and reports
                            // through the dispatcher's callback.
                            Async.dispatchWithDefaults(scope, dispatcher.context, request, callback, 24);
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges a size update into the first top-level folder item whose directory is the
     * updated folder. It returns a change only if that item is displayed, the list is sorted by
     * size and the folder is ready. Otherwise it returns null, though the merge has already
     * happened.
     */
    public final ItemChange findItemBySize(SizeInfo size)
    {
        Checks.checkNotNullParameter(size, "size");
        Object location = null;
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            FileItem it = (FileItem) element;
            // Only FolderItem rows are considered, and they are matched with isSame rather than
            // equality.
            if (it instanceof FolderItem && ((FolderItem) it).file.isSame(size.folder)) {
                location = element;
                break;
            }
        }

        FileItem fileItem = location instanceof FolderItem ? (FolderItem) location : null;
        if (fileItem != null) {
            DirectoryNode folder = (DirectoryNode) fileItem.file;
            if (folder != null) {
                SizeInfo sizeCache = folder.getSizeCache();
                if (sizeCache != null) {
                    sizeCache.merge(size);
                }
            }
        }

        ArrayList items = this.displayedItems;
        DirectoryNode folder;
        if (fileItem != null && items.contains(fileItem) && Checks.areEqual(getSortType(), SortOrder.BY_FILE_SIZE) && (folder = (DirectoryNode) fileItem.file) != null && FileUtils.isReady(folder)) {
            // Cleared so the row no longer holds text built before the merged size.
            fileItem.cachedTitle = null;
        } else {
            fileItem = null;
        }

        // The change carries the row's index in displayedItems, the list the view draws from.
        return fileItem != null ? new ItemChange(fileItem, items.indexOf(fileItem), null) : null;
    }

    public final FileItem createItem(FileNode t)
    {
        FileItem fileItem;
        // A node an operation hands over (renamed, copied, made) comes without the facts a first
        // listing reads for its rows (MediaLoader's listing collects them): date, size, type.
        if (!t.getFileInfo().loaded) {
            app.finder.ViewFinder.collect(t, new ErrorFactory(7), new viewer.EnumErrorFactory(7));
        }
        // Each directory node is reported through the dispatcher's notifyChanged before its
        // FolderItem is built; any other node becomes a FileEntryItem.
        if (t instanceof DirectoryNode) {
            this.fileManager.getDispatcher().notifyChanged(t);
            fileItem = new FolderItem((DirectoryNode) t);
        } else {
            fileItem = new FileEntryItem(t);
        }
        return fileItem;
    }

    public final GridColumns getGridColumns()
    {
        // Reads the grid-column setting; the first call resolves the holder.
        return ((ThemeSetting) ((ConfiguredCounterBase) this.gridColumnsLazy.getValue()).setting).value;
    }

    /**
     * A FileWrapper must equal an item's file; other nodes match the first item whose file
     * is the same file. Items found but not displayed give null.
     */
    public final FileItem findItemFor(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        ArrayList fileItems = items;
        FileItem match = null;
        if (file instanceof FileWrapper) {
            for (Object element : fileItems) {
                FileItem item = (FileItem) element;
                if (Checks.areEqual(item.file, file)) {
                    match = item;
                    break;
                }
            }
        } else {
            for (Object element : fileItems) {
                FileItem item = (FileItem) element;
                if (item.file.isSame(file)) {
                    match = item;
                    break;
                }
            }
        }
        // A row found in items but hidden by the filter still gives null, so callers only get rows
        // the view shows.
        if (match != null && displayedItems.contains(match)) {
            return match;
        } else {
            return null;
        }
    }

    public final SortOrder getSortType() {
        return ((SortOrderSetting) ((ConfiguredCounterBase) this.sortTypeLazy.getValue()).setting).value;
    }

    public final LayoutMode getViewMode() {
        return ((TimeFormatSetting) ((ConfiguredCounterBase) this.viewModeLazy.getValue()).setting).value;
    }

    public final boolean matchesFilter(FileItem item)
    {
        // Hidden rows drop out unless the show-hidden preference is on, and this check comes
        // before search.
        if (item.isHidden && !((BooleanPreference) ((ConfiguredCounterBase) showHiddenLazy.getValue()).setting).value) {
            return false;
        } else {
            if (isSearchActive()) {
                String query = this.query;
                // Sets nameLabel as a side effect to whatever findMatch returns; a null match
                // rejects the row. applyFilter clears nameLabel first, so rows that stop matching
                // lose old labels.
                return query != null && (item.nameLabel = FileUtils.findMatch(item.file.getDisplayName(), query)) != null;
            }
            return true;
        }
    }

    public final boolean isSearchActive()
    {
        // Both the initial FALSE and a null value count as search off.
        return Checks.areEqual(this.searchMode.getValue(), Boolean.TRUE);
    }

    public final boolean applyFolderState()
    {
        DirCounterState counter = this.folderState;
        if (counter != null) {
            // The load state is read before any reset, to decide whether a loaded counter must be
            // reset.
            boolean loaded = Checks.areEqual(NodeUtils.getLoadState(counter), LoadState.LOADED);
            FileRepository repository = (FileRepository) this.actionHandlerLazy.getValue();
            DirCounterState current = this.folderState;
            Checks.checkNotNull(current);
            // Resetting a loaded counter lets the check below send a fresh load. A counter in any
            // other state is left as it is.
            if (loaded) {
                FileUtils.resetLoadState(current);
            }
            // Only a NOT_LOADED counter is marked loading and gets a LoadExtrasRequest, sent
            // through the FileRepository's dispatcher and callback. A counter already loading gets
            // no second request.
            if (Checks.areEqual(NodeUtils.getLoadState(current), LoadState.NOT_LOADED)) {
                FileUtils.markLoading(current);
                LoadExtrasRequest request = new LoadExtrasRequest(current);
                ExtrasCallback callback = repository.callback;
                Async.dispatchWithDefaults(repository.dispatcher, repository.context, request, callback, 24);
            }
            // True only means a folder is attached, not that a load was sent.
            return true;
        }
        return false;
    }

    public final void sortItems(final boolean reverse) {
        SortOrder sortOrder = this.getSortType();
        ArrayList pending = this.pendingItems;

        // reverse only flips the current order without sorting again. The mime and size grouping
        // below still runs afterwards.
        if (reverse) {
            CollectionsKt.reverse(pending);
        } else {
            ErrorFactory errors = SortOrder.ERRORS;
            SortComparator comparator;
            if (Checks.areEqual(sortOrder, SortOrder.BY_NAME)) {
                // Lists of zero or one item are left as they are.
                if (pending.size() > 1) {
                    comparator = new SortComparator(2);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_DATE_MODIFIED)) {
                if (pending.size() > 1) {
                    comparator = new SortComparator(3);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
                if (pending.size() > 1) {
                    comparator = new SortComparator(4);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
                if (pending.size() > 1) {
                    comparator = new SortComparator(5);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_DURATION)) {
                if (pending.size() > 1) {
                    comparator = new SortComparator(6);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_RESOLUTION)) {
                if (pending.size() > 1) {
                    comparator = new SortComparator(7);
                    CollectionsKt.sortWith(pending, comparator);
                }
            } else {
                // BY_PATH is the last order handled; any other SortOrder throws.
                if (!Checks.areEqual(sortOrder, SortOrder.BY_PATH)) {
                    throw errors.create();
                }

                if (pending.size() > 1) {
                    comparator = new SortComparator(8);
                    CollectionsKt.sortWith(pending, comparator);
                }
            }

            // Descending reverses the whole sorted list before grouping, so groups still come out
            // in ascending key order while each group keeps the reversed order.
            if (((BooleanPreference) ((ConfiguredCounterBase) this.sortDescendingLazy.getValue()).setting).value) {
                CollectionsKt.reverse(pending);
            }
        }

        // Group by mime category: known types first, then unknown, then none
        if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
            MimeType unknownType = MimeType.UNKNOWN;
            // The LinkedHashMap keeps each group's items in their sorted order. The keys are then
            // sorted, so groups come out 1, 2, 3. For example, [unknown A, image B, none C, text
            // D] becomes [B, D, A, C].
            LinkedHashMap groups = new LinkedHashMap();
            for (Object element : pending) {
                MimeType type = ((FileItem) element).file.getTypeInfo().mimeType;
                Integer key;
                if (Checks.areEqual(type, MimeType.NONE)) {
                    key = 3;
                } else {
                    key = Checks.areEqual(type, MimeType.UNKNOWN) ? 2 : 1;
                }

                Object group = groups.get(key);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(key, group);
                }

                ((List) group).add(element);
            }

            pending.clear();
            for (Number key : (List<Number>) CollectionsKt.sorted((Iterable) groups.keySet())) {
                pending.addAll((Collection) MapsKt.getValue(groups, Integer.valueOf(key.intValue())));
            }
        }

        // Entries without a known size go last
        if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
            LinkedHashMap groups = new LinkedHashMap();
            for (Object element : pending) {
                // A negative size counts as unknown. For example, sorted sizes [-1 x, 300 y, 120
                // z] regroup as [y, z, x].
                Integer key = NodeUtils.getSize(((FileItem) element).file) < 0L ? 2 : 1;
                Object group = groups.get(key);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(key, group);
                }

                ((List) group).add(element);
            }

            pending.clear();
            for (Number key : (List<Number>) CollectionsKt.sorted((Iterable) groups.keySet())) {
                pending.addAll((Collection) MapsKt.getValue(groups, Integer.valueOf(key.intValue())));
            }
        }
    }

    public final void applyFilter(final boolean refreshUi)
    {
        ArrayList items = this.items;
        ArrayList filtered = new ArrayList();
        for (Object item : items) {
            FileItem filteredItem = (FileItem) item;
            // Clearing first means only rows that match the current query carry a nameLabel.
            filteredItem.nameLabel = null;
            if (this.matchesFilter(filteredItem)) {
                filtered.add(item);
            }
        }

        ArrayList pending = this.pendingItems;
        // pendingItems is replaced, not merged, so rows removed from items disappear here too.
        pending.clear();
        pending.addAll(filtered);
        // With refreshUi false, only pendingItems changes; the caller must sort, lay out and
        // commit, as reloadItems does.
        if (refreshUi) {
            this.updateItemsView();
            if (this.isSearchActive()) {
                // While searching, pendingItems goes to c_2.N with ExtrasSelector.INSTANCE, and
                // neither sortItems nor commitItems runs here.
                com.bumptech.glide.c_2.N(pending, ExtrasSelector.INSTANCE);
            } else {
                this.sortItems(false);
                this.commitItems();
            }
        }
    }

    public final void commitItems()
    {
        // Cleared and refilled in place, not replaced, because selectedItems and getContentItems
        // hand out this same list.
        this.displayedItems.clear();
        this.displayedItems.addAll(this.pendingItems);
    }

    public final void reloadItems() {
        ArrayList items = this.items;
        items.clear();
        // The store's files are copied into a list before the loop. Only files inside the attached
        // folder become rows, and with no state attached none are added.
        for (FileWrapper file : (List<FileWrapper>) CollectionsKt.toList(this.fileManager.getStore().files)) {
            FolderListState current = (FolderListState) state;
            if (current != null) {
                FileNode source = current.folder;
                if (source != null && source.contains(file)) {
                    items.add(this.createItem(file));
                }
            }
        }
        DirCounterState counter = folderState;
        // The folder's own entries are added only once its counter is LOADED.
        if (counter != null && Checks.areEqual(NodeUtils.getLoadState(counter), LoadState.LOADED)) {
            for (FileNode entry : (ArrayList<FileNode>) counter.entries) {
                items.add(this.createItem(entry));
            }
        }

        // applyFilter(false) only fills pendingItems. The steps then run in order: sort, apply
        // layouts, publish.
        this.applyFilter(false);
        this.sortItems(false);
        this.updateItemsView();
        this.commitItems();
    }

    // ContentTask's first load (mode 0) reads the presenter under these names: folderClick is
    // isRefreshing (set once the first load ran), contentItems the displayed list, allItems every
    // entry, basePath the folder's counter and the other watched values the settings it lists by.
    public final boolean getFolderClick() {
        return isRefreshing;
    }

    public final void setFolderClick(boolean loaded) {
        isRefreshing = loaded;
    }

    public final ArrayList getContentItems() {
        return displayedItems;
    }

    public final ArrayList<FileItem> getAllItems() {
        return (ArrayList<FileItem>) items;
    }

    /** applyFolderState, under the name ViewerPresenter's refreshes call. */
    public final boolean reload() {
        return applyFolderState();
    }

    public final DirCounterState getBasePath() {
        return folderState;
    }

    /**
     * These holder getters keep the names ContentTask reads: getFilters is show-hidden,
     * getBookmarkCollection view mode, getInstance grid columns, getSectionIndex sort type and
     * getViewModel sort direction.
     */
    public final Lazy getFilters() {
        return showHiddenLazy;
    }

    public final Lazy getBookmarkCollection() {
        return viewModeLazy;
    }

    public final Lazy getInstance() {
        return gridColumnsLazy;
    }

    public final Lazy getSectionIndex() {
        return sortTypeLazy;
    }

    public final Lazy getViewModel() {
        return sortDescendingLazy;
    }

    public final void updateItemsView() {
        LayoutMode viewMode = getViewMode();
        GridColumns gridColumns = getGridColumns();
        // Layouts are applied to pendingItems, not displayedItems, so rows carry the current view
        // mode and column count before commitItems publishes them.
        for (FileItem item : (ArrayList<FileItem>) pendingItems) {
            item.applyLayout(viewMode, gridColumns);
        }
    }
}
