/*
 * Holds the home screen's file list state in three lists. allItems is built from the folder
 * session cache, filteredItems holds the items that pass the hidden and search rules, and
 * displayItems is what is shown, optionally headed by the root folder row. reloadData runs the
 * full pipeline: rebuild allItems, filter, sort, apply the layout mode, then rebuild the display
 * list. Sort type, layout, grouping and hidden-file settings are read through option holders
 * created on demand by HomeProvider. sortLive and searchLive are boolean flags that switch the
 * grid and search behaviour. Subclasses supply the category config, session, option holders and
 * setters.
 */
package app.filebrowser;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cache.FileController;
import app.cache.SyncController;
import app.factory.StorageLoader;
import app.prefs.BooleanPreference;
import app.prefs.TimeFormatSetting;
import app.prefs.ViewModeSetting;
import app.settings2.SettingsHolder;
import app.sort.SortType;
import app.viewmodel.BaseViewModel;
import app.injection.AppEvents;
import app.injection.MainExecutors;
import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;
import core.App;
import app.hook.ConfiguredCounterBase;
import app.hook.ExtendedCounterState;
import app.grid.LayoutMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import permissions.PermissionManager;
import app.state3.StateHolder;
import range.Checks;
import app.files2.ImageLoader;
import app.session.Session;
import app.compare.ItemComparator;
import app.tools.ToolsManager;
import app.files.FileNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class HomeViewModel extends BaseViewModel {
    public final Application app;
    public final Lazy categoryLazy;
    public final SyncController fileManager;
    public final FileController fileOptionManager;
    public final Lazy folderManagerLazy;
    public final Lazy layoutModeLazy;
    public final Lazy sortTypeLazy;
    public final Lazy groupByFolderLazy;
    public final Lazy hideHiddenLazy;
    public final AppEvents events;
    public final MainExecutors mainExecutors;
    public final PermissionManager permissionManager;
    public final Lazy permissionStateLazy;
    public final int permissionTipsRes;
    public final Lazy dispatcherLazy;
    /**
     * What the list shows: filteredItems, preceded by the root folder when updateFolderVisibility
     * allows it.
     */
    public final ArrayList displayItems;
    /**
     * Every FileItem built from the session cache, before filtering.
     */
    public final ArrayList allItems;
    public final Lazy rootFolderLazy;
    /**
     * isGridMode reads this flag; initActionMode sets it to TRUE.
     */
    public final MutableLiveData sortLive;
    /**
     * The count last seen by HomePresenter.updateSelectedCount, kept so the next call can tell
     * whether the selection crossed one item.
     */
    public int selectedCount;
    public final MutableLiveData searchLive;
    public boolean searching;
    /**
     * In search mode, a null query makes matchesFilter reject every item.
     */
    public String searchQuery;
    public final StorageLoader storageManager;
    /**
     * The items that pass matchesFilter, in sorted order. Selection counts, sorting and layout
     * updates work on this list, not on displayItems.
     */
    public final ArrayList filteredItems;
    public final ArrayList selectedItems;
    public final ArrayList pendingItems;
    /**
     * TaskCallback posts storage request items here.
     */
    public final MutableLiveData refreshLive;
    public final SettingsHolder settings;

    public HomeViewModel() {
        this(0);
    }

    public HomeViewModel(int i) {
        super();
        Application application = FileAll.instance;
        Application app = App.get().getApplication();
        MainExecutors mainExecutors = App.get().getMainViewModel();
        SyncController fileManager = App.get().getFileModule();
        SettingsHolder settings = App.get().getToolsModule();
        PermissionManager permissionManager = App.get().getFileOperations();
        AppEvents events = App.get().getServices();
        StorageLoader storageLoader = App.get().getAnalyticsModule();
        FileController store = App.get().getFileModule().getStore();
        Checks.checkParameter(mainExecutors, "mainExecutors");
        Checks.checkParameter(fileManager, "fileManager");
        Checks.checkParameter(settings, "settings");
        Checks.checkParameter(permissionManager, "permissionManager");
        Checks.checkParameter(events, "events");
        Checks.checkParameter(storageLoader, "storageManager");
        Checks.checkParameter(store, "fileOptionManager");
        this.app = app;
        this.mainExecutors = mainExecutors;
        this.fileManager = fileManager;
        this.settings = settings;
        this.permissionManager = permissionManager;
        this.events = events;
        this.storageManager = storageLoader;
        this.fileOptionManager = store;
        // Each value is created only on first access, so the order of these assignments does not
        // matter.
        this.categoryLazy = Checks.lazyOf(new HomeProvider(this, 0));
        this.folderManagerLazy = Checks.lazyOf(new HomeProvider(this, 1));
        this.layoutModeLazy = Checks.lazyOf(new HomeProvider(this, 7));
        this.sortTypeLazy = Checks.lazyOf(new HomeProvider(this, 6));
        this.groupByFolderLazy = Checks.lazyOf(new HomeProvider(this, 4));
        this.hideHiddenLazy = Checks.lazyOf(new HomeProvider(this, 5));
        this.permissionStateLazy = Checks.lazyOf(new HomeProvider(this, 3));
        this.permissionTipsRes = R.string.permission_request_tips_storage;
        this.dispatcherLazy = Checks.lazyOf(new HomeProvider(this, 8));
        this.displayItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.rootFolderLazy = Checks.lazyOf(new HomeProvider(this, 2));
        Boolean bool = Boolean.FALSE;
        // Both flags start FALSE, so the screen opens outside grid and search mode; refreshLive
        // starts with no value.
        this.sortLive = new MutableLiveData(bool);
        this.searchLive = new MutableLiveData(bool);
        this.filteredItems = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.refreshLive = new MutableLiveData();
    }

    public abstract void onRefresh();

    /**
     * If the session's firstCache is empty, allItems and the root folder stay empty, even when
     * fourthCache has entries. Filtering must come before sorting and the layout update, because
     * both work on filteredItems.
     */
    public final void reloadData() {
        ArrayList allItems = this.allItems;
        allItems.clear();
        FolderItem folderItem = this.getRootFolder();
        folderItem.items.clear();
        folderItem.filterText = null;
        if (!((Session) this.getFolderManager()).getCache().firstCache.isEmpty()) {
            this.getRootFolder().items.addAll(((Session) this.getFolderManager()).getCache().firstCache.values());
            Iterator<ToolsManager> it = ((Collection<ToolsManager>) ((Session) this.getFolderManager()).getCache().fourthCache.values()).iterator();
            while (it.hasNext()) {
                ToolsManager value = it.next();
                allItems.add(new FileItem(value));
            }
        }
        this.applyFilter(false);
        this.sortItems(false);
        this.updateSummary();
        this.refreshDisplayList();
    }

    /**
     * updateFolderVisibility runs on the cleared list, so it can only insert the root folder, and
     * the filtered items are appended after it.
     */
    public final void refreshDisplayList() {
        ArrayList items = this.displayItems;
        items.clear();
        this.updateFolderVisibility();
        items.addAll(this.filteredItems);
    }

    /**
     * Only the root folder and the currently filtered items get the new layout mode. Items
     * filtered out keep their old one until a later summary.
     */
    public final void updateSummary() {
        LayoutMode folderStats = this.getFolderStats();
        this.getRootFolder().setViewMode(folderStats);
        Iterator<FileItem> it = ((ArrayList<FileItem>) this.filteredItems).iterator();
        while (it.hasNext()) {
            FileItem value = it.next();
            value.setViewMode(folderStats);
        }
    }

    /**
     * The root folder row is shown only outside grid and search mode and only when it has items;
     * the contains check stops it being added twice.
     */
    public final void updateFolderVisibility() {
        boolean isGridMode = this.isGridMode();
        ArrayList items = this.displayItems;
        if (!isGridMode && !this.isSearchMode() && !this.getRootFolder().items.isEmpty()) {
            if (!items.contains(this.getRootFolder())) {
                items.add(0, this.getRootFolder());
            }
        } else {
            items.remove(this.getRootFolder());
        }
    }

    public abstract ArrayList createItems(Iterable it);

    public abstract ExtendedCounterState createAllOptions();

    public abstract ExtendedCounterState createFolderOptions();

    public abstract ExtendedCounterState createSearchOptions();

    public final Session getFolderManager() {
        return (Session) this.folderManagerLazy.getValue();
    }

    public final FolderItem getRootFolder() {
        return (FolderItem) this.rootFolderLazy.getValue();
    }

    public abstract Session getDataComponent();

    public abstract CategoryConfig getCategoryConfig();

    public int getTipsResId() {
        return this.permissionTipsRes;
    }

    /**
     * Counts selected items in filteredItems only. The ++i < 0 test throws once the count would
     * pass Integer.MAX_VALUE.
     */
    public final int getCheckedCount() {
        ArrayList list = this.filteredItems;
        int i = 0;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                boolean value = ((FileItem) it.next()).selected;
                if (value && ++i < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return i;
    }

    public final ArrayList getCheckedItems() {
        ArrayList arrayList = this.filteredItems;
        ArrayList value = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            FileItem item = (FileItem) element;
            if (item.selected) {
                value.add(element);
            }
        }
        return value;
    }

    public final SortType getSortType() {
        return ((ViewModeSetting) ((ConfiguredCounterBase) this.sortTypeLazy.getValue()).settings).value;
    }

    public abstract void setSortType(SortType sortType);

    public final LayoutMode getFolderStats() {
        return ((TimeFormatSetting) ((ConfiguredCounterBase) this.layoutModeLazy.getValue()).settings).value;
    }

    public abstract void setFolderStats(LayoutMode viewMode);

    public StateHolder getPermissionState() {
        return this.permissionManager.getState();
    }

    public final boolean isGridMode() {
        return Checks.areEqual(this.sortLive.getValue(), Boolean.TRUE);
    }

    /**
     * Rejects an item with isSupported set unless isHideHidden is on. In search mode, it also
     * needs a non-null query and a match from ImageLoader.findMatch on the file path. That match
     * is stored in cachedFormat as a side effect.
     */
    public final boolean matchesFilter(FileItem item) {
        if (item.isSupported && !this.isHideHidden()) {
            return false;
        }
        if (this.isSearchMode()) {
            String query = this.searchQuery;
            if (query == null || (item.cachedFormat = ImageLoader.findMatch(item.folder.file.getPath(), query)) == null) {
                return false;
            }
        }
        return true;
    }

    /** matchesFilter, as the folder list's events ask whether a new row is shown. */
    public final boolean isVisible(FileItem item) {
        return this.matchesFilter(item);
    }

    /**
     * The files that pass matchesFilter's hidden rule: a hidden file, or one in a hidden folder,
     * passes only when isHideHidden is on.
     */
    public final Collection filterFiles(Iterable files) {
        ArrayList passed = new ArrayList<>();
        for (Object file : files) {
            boolean hidden = false;
            if (file instanceof FileNode) {
                // Walks from the file up through getParent until a hidden node is found or the
                // chain ends; entries that are not FileNodes count as not hidden.
                for (FileNode node = (FileNode) file; node != null && !hidden; node = node.getParent()) {
                    hidden = node.isHidden();
                }
            }
            if (!hidden || this.isHideHidden()) {
                passed.add(file);
            }
        }
        return passed;
    }

    /** The display list rebuilt after the root folder's items changed (refreshDisplayList). */
    public final void rebuildDisplayItems() {
        this.refreshDisplayList();
    }

    /** The list or grid layout (getFolderStats), as the folder rows and the list read it. */
    public final LayoutMode getViewMode() {
        return this.getFolderStats();
    }

    public final boolean isGroupByFolder() {
        return ((BooleanPreference) ((ConfiguredCounterBase) this.groupByFolderLazy.getValue()).settings).value;
    }

    public final boolean isSearchMode() {
        return Checks.areEqual(this.searchLive.getValue(), Boolean.TRUE);
    }

    public abstract void setSearching(boolean z);

    public final boolean isHideHidden() {
        return ((BooleanPreference) ((ConfiguredCounterBase) this.hideHiddenLazy.getValue()).settings).value;
    }

    /**
     * Only FileItem entries change, so the root FolderItem is left alone. The returned list is
     * displayItems itself, not a copy.
     */
    public final ArrayList setAllChecked(boolean value) {
        ArrayList arrayList = this.displayItems;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (element instanceof FileItem) {
                ((FileItem) element).selected = value;
            }
        }
        return arrayList;
    }

    /**
     * With reverse set, the current order is simply reversed. Otherwise the list is sorted by the
     * current type; lists of zero or one item are left as they are, and any type outside the five
     * listed throws. Example: BY_NAME with group-by-folder on gives name order reversed.
     */
    public final void sortItems(boolean reverse) {
        ArrayList arrayList = this.filteredItems;
        if (reverse) {
            CollectionsKt.reverse(arrayList);
        } else {
            SortType type = this.getSortType();
            if (Checks.areEqual(type, SortType.BY_NAME)) {
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(16));
                }
            } else if (Checks.areEqual(type, SortType.BY_QUANTITY)) {
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(17));
                }
            } else if (Checks.areEqual(type, SortType.BY_FILE_SIZE)) {
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(18));
                }
            } else if (Checks.areEqual(type, SortType.BY_DATE_MODIFIED)) {
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(19));
                }
            } else {
                if (!Checks.areEqual(type, SortType.BY_PATH)) {
                    throw SortType.Companion.unexpected();
                }
                if (arrayList.size() > 1) {
                    CollectionsKt.sortWith(arrayList, new ItemComparator(20));
                }
            }
            if (this.isGroupByFolder()) {
                CollectionsKt.reverse(arrayList);
            }
        }
    }

    /**
     * Every cachedFormat is cleared first, so no earlier search match survives; matchesFilter then
     * sets it again for items that still match. In search mode, displayItems is not rebuilt here,
     * which is why onSearchQueryChanged calls refreshDisplayList itself.
     */
    public final void applyFilter(boolean notifyUI) {
        ArrayList allItems = this.allItems;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = allItems.iterator();
        while (it.hasNext()) {
            Object item2 = it.next();
            FileItem item = (FileItem) item2;
            item.cachedFormat = null;
            if (this.matchesFilter(item)) {
                arrayList.add(item2);
            }
        }
        ArrayList filteredItems = this.filteredItems;
        filteredItems.clear();
        filteredItems.addAll(arrayList);
        if (notifyUI) {
            this.updateSummary();
            if (this.isSearchMode()) {
                // Each item kept under search mode passed the query match, so its cachedFormat is
                // non-null, as ItemMapper requires.
                com.bumptech.glide.c_2.N(filteredItems, ItemMapper.INSTANCE);
            } else {
                this.sortItems(false);
                this.refreshDisplayList();
            }
        }
    }
}
