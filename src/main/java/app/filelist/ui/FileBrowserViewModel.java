/*
 * Holds the state behind a file list screen: it turns file nodes into FileListItem rows, filters
 * them by the hidden flag and the search query, sorts them by the stored sort order and exposes
 * the result for display. Rows move through three lists: allFiles keeps every row built,
 * selectedFiles keeps those that pass shouldShow in sorted order, and visibleFiles is the copy the
 * UI reads. reloadFiles rebuilds all three from the session or the current folder, while addFiles
 * appends new rows without re-sorting. Settings such as sort order, layout, columns, the reverse
 * flag and show-hidden live in lazily built ExtendedCounterState objects and are written back
 * through SettingsHolder. Subclasses supply the session, the state holders, the node conversion
 * and the reactions to setting changes.
 */
package app.filelist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cache.FileController;
import app.cache.MimeType;
import app.cache.SyncController;
import app.compare.ItemComparator;
import core.App;
import app.factory.StorageLoader;
import app.files.AudioItem;
import app.files.FileNode;
import app.state5.ToggleCounterState;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.listupdate.InsertedRange;
import app.prefs.BooleanPreference;
import app.prefs.FolderSetting;
import app.prefs.SortOrderSetting;
import app.prefs.ThemeSetting;
import app.prefs.TimeFormatSetting;
import app.session.Session;
import app.files2.ImageLoader;
import app.injection.AppEvents;
import app.injection.ItemActions;
import app.injection.Services;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.state4.ErrorFactory;
import app.tools.ToolsManager;
import app.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.dravavel.fileall.FileAll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import media.result.ResultEntry;

import kotlin.Lazy;

import range.Checks;

public abstract class FileBrowserViewModel extends BaseViewModel {
    public final AppEvents events;
    public final ItemActions loaderManager;
    /** loaderManager, as the list controller hands it to the services. */
    public final ItemActions itemActions;
    public final SyncController fileManager;
    public final StorageLoader storageManager;
    public final FileController fileOptionManager;

    public final MutableLiveData searchActiveData;
    public String searchQuery;
    public int mode;
    /**
     * Despite its name, these are the rows that currently pass shouldShow, kept in display order;
     * a row counts as selected by its own selected flag, not by being in this list.
     */
    public final ArrayList selectedFiles;
    /**
     * The list the UI displays: updateVisibleFiles replaces its contents with selectedFiles, and
     * addFiles appends new rows to it directly.
     */
    public final ArrayList visibleFiles;
    /**
     * Every row built since the last reload, whether shown or not; applyFilter rebuilds
     * selectedFiles from it.
     */
    public final ArrayList allFiles;
    /**
     * Holds ResultEntry objects, as getPendingDeletions casts it.
     */
    public final ArrayList pendingFiles;
    /**
     * Each Lazy state is built on its first getValue by a StateFactory bound to this view model,
     * so no state object is created in the constructor itself.
     */
    public final Lazy dataProvider;
    public final Lazy selectedItemId;
    public final Lazy themeState;
    public final Lazy sortOrderState;
    public final Lazy viewSettingsState;
    public final Lazy isFilterEnabledState;
    public final Lazy selectedFileState;
    public final Lazy isSelectionModeState;
    public final Lazy extraState;
    /**
     * Gates getCurrentFolder: until it is true no folder is looked up, and reloadFiles with the
     * filter off builds an empty list.
     */
    public boolean isReady;
    public final MutableLiveData selectionModeData;
    public final Lazy isPrivacyModeState;
    public final Application application;

    public final SettingsHolder settings;

    /** The media loader (fileManager), under the name the all-media list (CategoryPresenter) reads it. */
    public final SyncController repository;

    public abstract void onFilterToggled(boolean select);

    /**
     * applySortOrder calls this before re-sorting, so an implementation must store the new order
     * where getSortOrder reads it.
     */
    public abstract void onSortChanged(SortOrder sort);

    public abstract void onThemeChanged(GridColumns colors);

    public abstract void onViewSettingsChanged(LayoutMode layoutSetting);

    public abstract void reload();

    /**
     * Hook run at the end of every sortFiles call with the rows already ordered; the base version
     * only checks its arguments.
     */
    public void applySort(ArrayList<FileListItem> files, SortOrder sortOrder) {
        Checks.checkNotNullParameter(files, "files");
        Checks.checkNotNullParameter(sortOrder, "sort");
    }

    /**
     * Each new row starts in list mode; addFiles and refreshItemStyles then apply the current
     * layout and column count.
     */
    public FileListItem createItem(FileNode file) {
        Checks.checkNotNullParameter(file, "file");
        return new FileListItem(file, ViewMode.LIST);
    }

    /**
     * Audio and video lookups both go through the same dispatcher call; the returned state tracks
     * that item's info load.
     */
    public final ToggleCounterState getAudioInfo(AudioItem audio) {
        Checks.checkNotNullParameter(audio, "audio");
        return this.fileManager.getDispatcher().getAudioState(audio);
    }

    public final ToggleCounterState getVideoInfo(AudioItem video) {
        Checks.checkNotNullParameter(video, "video");
        return this.fileManager.getDispatcher().getAudioState(video);
    }

    /** A video's info load (video nodes are AudioItems with AudioInfo), as the video rows start it. */
    public final ToggleCounterState loadAudioInfo(AudioItem audio) {
        return getAudioInfo(audio);
    }

    /** An audio file's duration load (its link's facts), as the audio list's info loader adds it. */
    public final app.state5.CounterState getAudioItem(app.files.Linkable file) {
        return this.fileManager.getDispatcher().getLinkState(file);
    }

    /** A document's duration load (its link's facts), as the all-media list's info loader adds it. */
    public final app.state5.CounterState getImageInfo(app.files.Linkable file) {
        return getAudioItem(file);
    }

    /**
     * Hidden rows are dropped unless show-hidden is on; after that every row shows while search is
     * off, and while search is on a row shows only if the query is non-null and ImageLoader finds
     * a match in the file name.
     */
    public final boolean shouldShow(FileListItem item) {
        boolean hidden = item.hidden;
        if (hidden && !isPrivacyMode()) {
            return false;
        }
        // Only a LiveData value of TRUE counts as searching; FALSE or null both mean search is
        // off.
        boolean searchActive = Checks.areEqual(this.searchActiveData.getValue(), Boolean.TRUE);
        boolean show = true;
        if (searchActive) {
            // While searching, only items matching the query stay; the match result is stored on the item.
            String query = this.searchQuery;
            // When search is off the row's thumbnail is left untouched; applyFilter clears it
            // before calling here, so a row that no longer matches keeps no old match.
            show = query != null && (item.thumbnail = ImageLoader.indexOfSubstring(item.file.name(), query)) != null;
        }
        return show;
    }

    public FileBrowserViewModel() {
        this(0);
    }

    /**
     * Every collaborator comes from the App singleton rather than from arguments; the row lists
     * start empty and both LiveData flags start as FALSE.
     */
    public FileBrowserViewModel(int i) {
        super();
        Application fileAllApp = FileAll.instance;
        Services services = App.get().getHostRegistry();
        Application application = App.get().getApplication();
        SyncController fileManager = App.get().getFileModule();
        SettingsHolder settings = App.get().getToolsModule();
        AppEvents events = App.get().getServices();
        StorageLoader storageManager = App.get().getAnalyticsModule();
        FileController fileOptionManager = App.get().getFileModule().fileOptionManager();
        Checks.checkNotNullParameter(services, "services");
        Checks.checkNotNullParameter(fileManager, "fileManager");
        Checks.checkNotNullParameter(settings, "settings");
        Checks.checkNotNullParameter(events, "events");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        Checks.checkNotNullParameter(fileOptionManager, "fileOptionManager");
        this.application = application;
        this.fileManager = fileManager;
        this.repository = fileManager;
        this.settings = settings;
        this.events = events;
        this.storageManager = storageManager;
        this.fileOptionManager = fileOptionManager;
        this.selectedFileState = Checks.lazy(new StateFactory(this, 1));
        this.selectedItemId = Checks.lazy(new StateFactory(this, 3));
        this.isFilterEnabledState = Checks.lazy(new StateFactory(this, 2));
        this.dataProvider = Checks.lazy(new StateFactory(this, 0));
        this.viewSettingsState = Checks.lazy(new StateFactory(this, 9));
        this.sortOrderState = Checks.lazy(new StateFactory(this, 8));
        this.isSelectionModeState = Checks.lazy(new StateFactory(this, 6));
        this.themeState = Checks.lazy(new StateFactory(this, 5));
        this.isPrivacyModeState = Checks.lazy(new StateFactory(this, 7));
        this.extraState = Checks.lazy(new StateFactory(this, 4));
        this.visibleFiles = new ArrayList();
        this.allFiles = new ArrayList();
        this.pendingFiles = new ArrayList();
        this.selectionModeData = new MutableLiveData(Boolean.FALSE);
        this.loaderManager = new ItemActions(services);
        this.itemActions = this.loaderManager;
        this.searchActiveData = new MutableLiveData(Boolean.FALSE);
        this.selectedFiles = new ArrayList();
    }

    /**
     * The Session held by the dataProvider state, built on the first call.
     */
    public final Session getFileService() {
        return (Session) this.dataProvider.getValue();
    }

    public abstract Session getDataManager();

    public abstract ViewModeHolder getStateHolder();

    public abstract ConfiguredCounterBase getSortState();

    public abstract ConfiguredCounterBase getFilterState();

    public abstract ConfiguredCounterBase getThemeState();

    public abstract ConfiguredCounterBase getSelectionState();

    /**
     * Each of these getters unwraps its lazy state to the setting object inside and returns that
     * setting's value as it is now, so the first call also builds the state.
     */
    public final SortOrder getSortOrder() {
        return ((SortOrderSetting) ((ExtendedCounterState) this.sortOrderState.getValue()).settings).value;
    }

    public final LayoutMode getViewSettings() {
        return ((TimeFormatSetting) ((ExtendedCounterState) this.viewSettingsState.getValue()).settings).value;
    }

    public final boolean isFilterEnabled() {
        return ((BooleanPreference) ((ExtendedCounterState) this.isFilterEnabledState.getValue()).settings).value;
    }

    public final boolean isSelectionMode() {
        return ((BooleanPreference) ((ExtendedCounterState) this.isSelectionModeState.getValue()).settings).value;
    }

    public final boolean isPrivacyMode() {
        return ((BooleanPreference) ((ExtendedCounterState) this.isPrivacyModeState.getValue()).settings).value;
    }

    public abstract ArrayList toFileList(Iterable items);

    /*
     * The list fragment (BaseFileListFragment.kt) reads the settings and lists by these names:
     * the reverse flag is the isSelectionModeState setting (sortFiles flips on it), show-hidden the
     * isPrivacyModeState one (shouldShow keeps hidden items on it), the layout the
     * viewSettingsState one; its items are visibleFiles.
     */
    public final boolean isReverseOrder() {
        return isSelectionMode();
    }

    public final boolean isShowHiddenFiles() {
        return isPrivacyMode();
    }

    public final SortOrder currentSortOrder() {
        return getSortOrder();
    }

    public final LayoutMode currentLayoutMode() {
        return getViewSettings();
    }

    public final boolean isLoaded() {
        return this.isReady;
    }

    public final MutableLiveData getSelectionMode() {
        return this.selectionModeData;
    }

    public final ArrayList getItems() {
        return this.visibleFiles;
    }

    public final void updateItems() {
        updateVisibleFiles();
    }

    public final void sortItems(boolean reverse) {
        sortFiles(reverse);
    }

    public final ArrayList selectAll(boolean selected) {
        return setAllSelected(selected);
    }

    /** Stores a new reverse flag (the isSelectionModeState setting sortFiles reads). */
    public final void setReverseOrder(boolean reverse) {
        this.settings.setSettingValue((ExtendedCounterState) this.isSelectionModeState.getValue(), reverse);
    }

    /** Stores a new list or grid layout (the viewSettingsState setting). */
    public final void setLayoutMode(LayoutMode layoutMode) {
        this.settings.setSettingValue((ExtendedCounterState) this.viewSettingsState.getValue(), layoutMode);
    }

    /** The selected count the action mode last showed (FileListController.updateSelectedCount). */
    public int selectedCount;

    /** Stores the new sort order and sorts the rows by it. */
    public final void applySortOrder(SortOrder order) {
        // The new order has to be stored before sortFiles runs, because sortFiles reads it back
        // from sortOrderState.
        onSortChanged(order);
        sortFiles(false);
    }

    /** The layout setting (LazyProvider's last kind): the one onViewSettingsChanged stores. */
    public ConfiguredCounterBase createSetting() {
        return getSelectionState();
    }

    /** The sort order as the video rows read it (mode.ListItem is SortOrder's short-named view). */
    public final SortOrder getListItem() {
        return getSortOrder();
    }

    /** The deletes that wait on the system's delete confirmation (request code 21). */
    public final ArrayList<ResultEntry> getPendingDeletions() {
        return (ArrayList<ResultEntry>) this.pendingFiles;
    }

    /** File operations: a file the system deleted is dropped from the lists through it. */
    public final FileController getFileRepository() {
        return this.fileOptionManager;
    }

    /** Stores a new show-hidden flag (the isPrivacyModeState setting shouldShow reads). */
    public final void setShowHiddenFiles(boolean showHidden) {
        this.settings.setSettingValue((ExtendedCounterState) this.isPrivacyModeState.getValue(), showHidden);
    }

    /** The grid's column count (the themeState setting the rows take their size from). */
    public final GridColumns currentGridColumns() {
        return ((ThemeSetting) ((ExtendedCounterState) this.themeState.getValue()).settings).value;
    }

    /**
     * Sorting by path only differs from sorting by name when the rows come from several folders,
     * that is when the filter lists the whole session rather than the current folder.
     */
    public final boolean canSortByPath() {
        return isFilterEnabled();
    }

    /*
     * The settings the list fragment registers with its controller before the first load, under
     * its names: the reverse flag is isSelectionModeState, show-hidden isPrivacyModeState, the
     * columns themeState, the layout viewSettingsState, the filter isFilterEnabledState, and the
     * refresh setting is the one refreshFiles resets (SettingsHolder.filterPreference).
     */
    public final Lazy<ExtendedCounterState> getSortOrderPreference() {
        return (Lazy<ExtendedCounterState>) this.sortOrderState;
    }

    public final Lazy<ExtendedCounterState> getReverseOrderPreference() {
        return (Lazy<ExtendedCounterState>) this.isSelectionModeState;
    }

    public final Lazy<ExtendedCounterState> getShowHiddenPreference() {
        return (Lazy<ExtendedCounterState>) this.isPrivacyModeState;
    }

    public final Lazy<ExtendedCounterState> getGridColumnsPreference() {
        return (Lazy<ExtendedCounterState>) this.themeState;
    }

    public final Lazy<ExtendedCounterState> getLayoutModePreference() {
        return (Lazy<ExtendedCounterState>) this.viewSettingsState;
    }

    public final Lazy<ExtendedCounterState> getThumbnailPreference() {
        return (Lazy<ExtendedCounterState>) this.isFilterEnabledState;
    }

    public final Lazy<ExtendedCounterState> getRefreshPreference() {
        return (Lazy) this.settings.filterPreference;
    }

    /**
     * Builds rows for the converted nodes, records each one in allFiles, and appends those that
     * pass shouldShow to both selectedFiles and visibleFiles with the current layout and columns.
     * New rows go at the end, not into their sorted place. Example: with 5 visible rows and 3 new
     * nodes of which 2 pass, it returns InsertedRange(5, [x, y]) and visibleFiles grows to 7; it
     * returns null when there are no nodes or none pass.
     */
    public final InsertedRange addFiles(Iterable iterable) {
        ArrayList files = toFileList(iterable);
        if (!files.isEmpty()) {
            ArrayList selectedFiles = new ArrayList();
            ArrayList mutableList = this.visibleFiles;
            // Taken before any append, so it is the index of the first inserted row.
            int size = mutableList.size();
            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                FileListItem item = createItem((FileNode) iterator.next());
                this.allFiles.add(item);
                Boolean shouldShow = Boolean.valueOf(shouldShow(item));
                // ArrayList.add returns true, so only shouldShow decides whether a row is added.
                if (((Boolean) shouldShow).booleanValue() && this.selectedFiles.add(item)) {
                    item.setViewMode(getViewSettings(), ((ThemeSetting) ((ExtendedCounterState) this.themeState.getValue()).settings).value);
                    selectedFiles.add(item);
                    mutableList.add(item);
                }
            }
            if (!selectedFiles.isEmpty()) {
                return new InsertedRange(size, selectedFiles);
            }
        }
        return null;
    }

    /**
     * Rebuilds selectedFiles from allFiles through shouldShow. With updateUI false, styling,
     * sorting and the copy to visibleFiles are left to the caller, as reloadFiles does them
     * itself.
     */
    public final void applyFilter(boolean updateUI) {
        ArrayList mutableList = new ArrayList();
        Iterator iterator = this.allFiles.iterator();
        while (iterator.hasNext()) {
            FileListItem fileListItem = (FileListItem) iterator.next();
            // Clearing first means only rows that match the current query carry a match after the
            // loop.
            fileListItem.thumbnail = null;
            if (shouldShow(fileListItem)) {
                mutableList.add(fileListItem);
            }
        }
        this.selectedFiles.clear();
        this.selectedFiles.addAll(mutableList);
        if (updateUI) {
            refreshItemStyles();
            // While searching, the rows are passed together with PropertySelector's shared
            // instance, which yields each row's stored match; otherwise they are re-sorted by the
            // stored order and copied to visibleFiles.
            if (Checks.areEqual(this.searchActiveData.getValue(), Boolean.TRUE)) {
                com.bumptech.glide.c_2.N(this.selectedFiles, PropertySelector.SELECTOR_INSTANCE);
            } else {
                sortFiles(false);
                updateVisibleFiles();
            }
        }
    }

    /**
     * Orders selectedFiles in place. With reverse true it only flips the current order; with false
     * it re-sorts with an ItemComparator kind chosen by the stored order, then flips the result
     * when the reverse setting (isSelectionMode) is on. An order outside the seven handled ones
     * throws the error built by SortOrder.ERRORS. visibleFiles is not touched here.
     */
    public final void sortFiles(boolean reverse) {
        SortOrder sortOrder = getSortOrder();
        ArrayList selectedFiles = this.selectedFiles;
        if (!reverse) {
            ErrorFactory errorFactory = SortOrder.ERRORS;
            if (Checks.areEqual(sortOrder, SortOrder.BY_NAME)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(9));
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_DATE_MODIFIED)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(10));
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_FILE_SIZE)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(11));
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(12));
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_DURATION)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(13));
                }
            } else if (Checks.areEqual(sortOrder, SortOrder.BY_RESOLUTION)) {
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(14));
                }
            } else {
                // Anything that is not BY_PATH at this point has no comparator and ends the sort
                // with an exception.
                if (!Checks.areEqual(sortOrder, SortOrder.BY_PATH)) {
                    throw errorFactory.create();
                }
                if (selectedFiles.size() > 1) {
                    CollectionsKt.sortWith(selectedFiles, new ItemComparator(15));
                }
            }
            if (isSelectionMode()) {
                CollectionsKt.reverse(selectedFiles);
            }
        } else {
            CollectionsKt.reverse(selectedFiles);
        }
        // The MIME grouping runs after any flip, and also when reverse is true, and it keeps the
        // order of rows within each group, so a flip reverses rows only inside their groups.
        if (Checks.areEqual(sortOrder, SortOrder.BY_MIME_TYPE)) {
            // Group items by MIME kind: known types first, then UNKNOWN, then NONE.
            MimeType mimeType = MimeType.UNKNOWN;
            MimeType mimeType2 = MimeType.NONE;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj : selectedFiles) {
                MimeType mimeType3 = ((FileListItem) obj).file.getChangeTracker().mimeType;
                // getClass on a null mime type throws NullPointerException, so every row's change
                // tracker must carry one.
                mimeType3.getClass();
                // Example: rows a(png), b(NONE), c(UNKNOWN), d(pdf) get keys 1, 3, 2, 1 and end up
                // ordered a, d, c, b.
                Integer valueOf = Checks.areEqual(mimeType3, mimeType2) ? 3 : Checks.areEqual(mimeType3, mimeType) ? 2 : 1;
                Object obj2 = linkedHashMap.get(valueOf);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    linkedHashMap.put(valueOf, obj2);
                }
                ((List) obj2).add(obj);
            }
            selectedFiles.clear();
            // The keys are sorted because a LinkedHashMap iterates in the order keys were first
            // seen, not in key order.
            Iterator it2 = CollectionsKt.sorted(linkedHashMap.keySet()).iterator();
            while (it2.hasNext()) {
                selectedFiles.addAll((Collection) MapsKt.getValue(linkedHashMap, Integer.valueOf(((Number) it2.next()).intValue())));
            }
        }
        applySort(selectedFiles, sortOrder);
    }

    /**
     * Rebuilds from the source: with the filter on, every node in the session's first cache, which
     * can span several folders; otherwise the current folder's parents collection, or nothing
     * before isReady or when no folder is found. Filter, sort, style and copy then run in that
     * order, because each step works on the list the step before produced.
     */
    public final void reloadFiles() {
        ArrayList mutableList = this.allFiles;
        mutableList.clear();
        Collection collection = null;
        if (isFilterEnabled()) {
            collection = ((Session) getFileService()).getCache().firstCache.values();
        } else {
            ToolsManager currentFolder = getCurrentFolder();
            if (currentFolder != null) {
                collection = currentFolder.parents;
            }
        }
        if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                mutableList.add(createItem((FileNode) it.next()));
            }
        }
        applyFilter(false);
        sortFiles(false);
        refreshItemStyles();
        updateVisibleFiles();
    }

    /**
     * Only the contents of visibleFiles change; the same list object is kept.
     */
    public final void updateVisibleFiles() {
        ArrayList mutableList = this.visibleFiles;
        mutableList.clear();
        mutableList.addAll(this.selectedFiles);
    }

    /**
     * Returns the first row in display order whose selected flag is set, or null when no row is
     * flagged or the list is empty.
     */
    public final FileListItem getFirstSelected() {
        Object obj;
        Iterator it = this.selectedFiles.iterator();
        do {
            obj = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (((FileListItem) next).selected) {
                    obj = next;
                }
            } else {
                break;
            }
        } while (obj == null);
        return (FileListItem) obj;
    }

    /**
     * Counts flagged rows in selectedFiles, the list visibleFiles is copied from.
     */
    public final int getSelectedCount() {
        int i = 0;
        for (FileListItem fileListItem : (ArrayList<FileListItem>) this.selectedFiles) {
            if (fileListItem.selected) {
                i++;
                if (i < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return i;
    }

    /**
     * Builds a new list on each call, so callers can change it without affecting selectedFiles.
     */
    public final ArrayList getSelectedFiles() {
        ArrayList selectedFiles = this.selectedFiles;
        ArrayList arrayList = new ArrayList();
        for (Object obj : selectedFiles) {
            if (((FileListItem) obj).selected) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Sets the flag on every row in visibleFiles and returns that live list, not a copy.
     */
    public final ArrayList setAllSelected(boolean selected) {
        ArrayList visibleFiles = this.visibleFiles;
        for (FileListItem fileListItem : (ArrayList<FileListItem>) visibleFiles) {
            if (fileListItem instanceof FileListItem) {
                fileListItem.selected = selected;
            }
        }
        return visibleFiles;
    }

    /**
     * Null before isReady; after that, the folder is looked up in the session's fourth cache by
     * the value of the selectedItemId setting.
     */
    public final ToolsManager getCurrentFolder() {
        if (!this.isReady) {
            return null;
        }
        return (ToolsManager) ((Session) getFileService()).getCache().fourthCache.get(((FolderSetting) ((ExtendedCounterState) this.selectedItemId.getValue()).settings).value);
    }

    /**
     * Applies the current layout and column count to each row in selectedFiles; rows that are
     * filtered out keep their old mode until a later call finds them shown.
     */
    public final void refreshItemStyles() {
        LayoutMode viewSettings = getViewSettings();
        GridColumns columns = ((ThemeSetting) ((ExtendedCounterState) this.themeState.getValue()).settings).value;
        ArrayList selectedFiles = this.selectedFiles;
        Iterator it = selectedFiles.iterator();
        while (it.hasNext()) {
            FileListItem fileListItem = (FileListItem) it.next();
            fileListItem.setViewMode(viewSettings, columns);
        }
    }

    /**
     * Runs when the ViewModel is cleared and disposes the ItemActions built in the constructor.
     */
    @Override
    public final void onCleared() {
        this.loaderManager.dispose();
    }
}
