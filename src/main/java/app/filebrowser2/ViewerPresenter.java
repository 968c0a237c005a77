/*
 * Drives one page of the file browser. It keeps the page view model's three item lists in step
 * with file creations, deletions, search and flagging: items holds every row, pendingItems the
 * rows that pass the filter, and selectedItems the list handed to the fragment. Each change
 * reaches the adapter as a single update event. onAttach binds the listener fields to the view
 * model, the browse presenter, the file event sources and the navigation saved state, using the
 * fragment as owner. Flag changes are mirrored into the browse presenter's recentList and depth,
 * and updateOptionsMenu sets ad slot visibility from the shown count and layout.
 */
package app.filebrowser2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.dravavel.fileall.ui.viewer.ViewerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdPlacements;
import app.ads.SizeLimit;
import app.ads.slot.AdSlotController;
import app.browse.FileBrowsePresenter;
import app.browser.FileDirComponent;
import app.browser.FileDirFragment;
import app.browser.ItemAdapter;
import app.file.request.CompressRequest;
import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import app.selection.FileSelection;
import binding.FileDirBinding;
import callbacks.IndexedRunnable;
import kotlin.collections.CollectionsKt;
import core.Pair;
import enums.EnumEntries;
import events.FileEventSource;
import app.state5.DirCounterState;
import app.injection.AppEvents;
import app.injection.ItemActions;
import app.injection.Services;
import adapter.ListDelete;
import adapter.ListInsert;
import adapter.ListRemove;
import adapter.ListReplace;
import adapter.ContentEvent;
import utils.FileUtils;
import loading.LoadState;
import loader.LoaderTask;
import app.base2.Presenter;
import mvp.base.BaseMvpPresenter;
import navigation.NavigationViewModel;
import app.settings3.EventHolder;
import app.cache.FileController;
import refs.IdRef;
import range.Checks;
import viewmodel.CountViewModel;
import uikit.ViewFinder;
import viewmodel.ComponentHolder;

public final class ViewerPresenter extends BaseMvpPresenter {
    /**
     * The page's component, giving access to the fragment, its view model and the AppState
     * presenter that reaches the browse presenter and navigation; methods read all shared state
     * through it.
     */
    public final FileDirComponent mvp;
    /**
     * Loader task built with this presenter; its readiness and LOADED state gate swipe-to-refresh
     * and refreshSilently, and onScrolled registers its sources.
     */
    public final ContentTask autoScrollTimer;
    public final ObserverRouter onFileChangedListener;
    public final ObserverRouter onSelectionChangedListener;
    public final ObserverRouter onPagerStateListener;
    public final ObserverRouter onDataChangedListener;
    public final BusEventHandler onFileListListener;
    public final BusEventHandler onVisibilityListener;
    public final FileOpListener onTitleListener;
    public final BusEventHandler onOptionsListener;

    public ViewerPresenter(FileDirComponent mvp) {
        super();
        Checks.checkParam(mvp, "mvp");
        this.mvp = mvp;
        this.autoScrollTimer = new ContentTask(0, this);
        // Each router and handler keeps this presenter plus a kind index that picks the event it
        // reacts to; onAttach hands these same instances to the subscriptions, so they are all
        // created here before it can run.
        this.onFileChangedListener = new ObserverRouter(this, 0);
        this.onSelectionChangedListener = new ObserverRouter(this, 1);
        this.onPagerStateListener = new ObserverRouter(this, 2);
        this.onDataChangedListener = new ObserverRouter(this, 3);
        this.onFileListListener = new BusEventHandler(this, 0);
        this.onVisibilityListener = new BusEventHandler(this, 1);
        this.onTitleListener = new FileOpListener(this);
        this.onOptionsListener = new BusEventHandler(this, 2);
    }

    // Links shown items to the file operations that are still running on them
    public static final void attachRunningTasks(ViewerPresenter presenter) {
        FileDirComponent mvp = presenter.mvp;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        ArrayList runningItems = new ArrayList<>();
        FileController controller = viewModel.fileManager.getController();
        // With no running listeners there is nothing to link, and runningItems stays empty.
        if (!controller.listeners.isEmpty()) {
            // Iterates a copy of the controller's listeners; each owner is taken as a
            // CompressRequest and matched to the first item whose file contains the request's
            // file.
            for (ComponentHolder componentHolder : (List<ComponentHolder>) CollectionsKt.toList(controller.listeners)) {
                Iterator iterator = viewModel.items.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!((FileItem) candidate).file.contains(((CompressRequest) componentHolder.owner).file));
                FileItem fileItem = (FileItem) candidate;
                // A listener with no matching item is dropped, so an operation outside this folder
                // leaves every row untouched.
                if (fileItem != null) {
                    runningItems.add(new Pair(fileItem, componentHolder));
                }
            }
        }
        FileDirFragment directoryFragment = mvp.fragment;
        // Only after all matches are gathered is each item given its holder's id and bound to that
        // holder through the fragment, with a runnable that carries the pair.
        for (Pair pair : (ArrayList<Pair>) runningItems) {
            SelectableItem item = (FileItem) pair.first;
            ComponentHolder componentHolder = (ComponentHolder) pair.second;
            item.onItemSelected(componentHolder.id);
            ViewFinder.bindWith(componentHolder, directoryFragment, new IndexedRunnable(17, pair));
        }
    }

    /**
     * Adds or replaces the row for a created file, but only when the shown folder is the
     * parent; otherwise at most the parent row is refreshed.
     */
    public final void onFileCreated(FileNode newFile, DirectoryNode parent, boolean refreshParent) {
        FileDirComponent fbCp = this.mvp;
        FilePresenter viewModel = (FilePresenter) fbCp.fragment.getViewModel();
        Checks.checkParam(parent, "parent");
        Checks.checkParam(newFile, "newFile");
        // Only a page whose title provider's source is the same node as parent changes its lists;
        // a null provider or another folder leaves update null, so only the parent refresh below
        // can run.
        ItemTitleProvider titleProvider = (ItemTitleProvider) viewModel.titleProvider;
        ContentEvent update;
        if (titleProvider != null) {
            FileNode remotePath = titleProvider.source;
            if (remotePath != null && remotePath.isSame(parent)) {
                // FileWrapper files skip the path match and always get a fresh row.
                boolean isWrapper = newFile instanceof FileWrapper;
                ArrayList pendingItems = viewModel.pendingItems;
                ArrayList items = viewModel.items;
                ArrayList selectedItems = viewModel.selectedItems;
                FileItem existingItem;
                if (!isWrapper) {
                    Iterator iterator = items.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Checks.areEqual(((FileItem) candidate).file.getPath(), newFile.getPath()));
                    existingItem = (FileItem) candidate;
                    // A row with the same path but a different file object is replaced by a new
                    // item at the same index in all three lists, keeping order and membership; an
                    // equal file keeps its row as it is.
                    if (existingItem != null && !Checks.areEqual(existingItem.file, newFile)) {
                        FileItem newFd = viewModel.createItem(newFile);
                        newFd.applyLayout(viewModel.getViewMode(), viewModel.getGridColumns());
                        int itemIndex = items.indexOf(existingItem);
                        if (itemIndex != -1) {
                            items.set(itemIndex, newFd);
                        }
                        Checks.checkParam(pendingItems, "<this>");
                        int pendingIndex = pendingItems.indexOf(existingItem);
                        if (pendingIndex != -1) {
                            pendingItems.set(pendingIndex, newFd);
                        }
                        Checks.checkParam(selectedItems, "<this>");
                        int selectedIndex = selectedItems.indexOf(existingItem);
                        if (selectedIndex != -1) {
                            selectedItems.set(selectedIndex, newFd);
                        }
                        existingItem = newFd;
                    }
                } else {
                    existingItem = null;
                }
                // An existing row yields an update only if it is shown in selectedItems; e.g. at
                // index 4 the ListRemove carries the item and 4.
                if (existingItem != null) {
                    int selectedIndex = selectedItems.indexOf(existingItem);
                    if (selectedIndex != -1) {
                        update = new ListRemove(existingItem, selectedIndex, null);
                    } else {
                        update = null;
                    }
                } else {
                    // A new row always joins items, but reaches pendingItems and selectedItems
                    // only if it passes the filter; the ListInsert index is read after the add, so
                    // it is the row's position in selectedItems.
                    FileItem newFd = viewModel.createItem(newFile);
                    newFd.applyLayout(viewModel.getViewMode(), viewModel.getGridColumns());
                    items.add(newFd);
                    if (viewModel.matchesFilter(newFd) && pendingItems.add(newFd)) {
                        selectedItems.add(newFd);
                        update = new ListInsert(selectedItems.indexOf(newFd), newFd);
                    } else {
                        update = null;
                    }
                }
            } else {
                update = null;
            }
        } else {
            update = null;
        }
        FileDirFragment directoryFragment = fbCp.fragment;
        // A null adapter skips only the visual update; the lists above have already changed.
        if (update != null) {
            ItemAdapter adapter = directoryFragment.adapter;
            if (adapter != null) {
                adapter.applyUpdate(update);
            }
            // Either update type marks its row changed and passes it to the fragment's removeItem.
            if (update instanceof ListRemove) {
                SelectableItem changedItem = (SelectableItem) ((ListRemove) update).item;
                changedItem.changed = true;
                directoryFragment.removeItem(changedItem);
            }
            if (update instanceof ListInsert) {
                SelectableItem insertedItem = (SelectableItem) ((ListInsert) update).item;
                insertedItem.changed = true;
                directoryFragment.removeItem(insertedItem);
            }
            // Ad slot visibility depends on the shown count, so it is recomputed after any applied
            // update.
            updateOptionsMenu();
        }
        // This runs even when the shown folder is not the parent: the parent row's facts are read
        // again, its cached detail dropped, and it redraws with payload 1.
        if (refreshParent) {
            FileItem parentItem = ((FilePresenter) directoryFragment.getViewModel()).findItemFor(parent);
            if (parentItem != null) {
                readFactsAgain(parentItem);
                parentItem.cachedDetail = null;
                ItemAdapter adapter = directoryFragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(adapter.getItems().indexOf(parentItem), 1);
                }
            }
        }
    }

    public final void updateRefreshEnabled() {
        FileDirComponent mvp = this.mvp;
        // Pull-to-refresh is offered only outside selection mode and search, and then only while
        // the loader task is ready; otherwise any running spinner is stopped before the control is
        // disabled.
        boolean selectionEnabled = mvp.fragment.isSelectionEnabled();
        FileDirFragment directoryFragment = mvp.fragment;
        if (!selectionEnabled && !((FilePresenter) directoryFragment.getViewModel()).isSearchActive()) {
            boolean ready = this.autoScrollTimer.isReady();
            ((FileDirBinding) directoryFragment.getBinding()).swipeRefreshLayout.setEnabled(ready);
        } else {
            ((FileDirBinding) directoryFragment.getBinding()).swipeRefreshLayout.setRefreshing(false);
            ((FileDirBinding) directoryFragment.getBinding()).swipeRefreshLayout.setEnabled(false);
        }
    }

    public final void revealPendingFile() {
        // Works only while this page is the browse presenter's top entry.
        if (isCurrentFolderMatched()) {
            FileDirComponent mvp = this.mvp;
            ArrayList selectedItems = ((FilePresenter) mvp.fragment.getViewModel()).selectedItems;
            AppState presenter = mvp.presenter;
            // The file to reveal comes from the navigation saved state and is resolved through the
            // storage manager, which may yield null.
            FileNode pendingFile = (FileNode) presenter.navigationHolder.host.getNavigation().savedState.getValue();
            if (pendingFile != null) {
                pendingFile = presenter.fragment.getViewModel().storageManager.resolve(pendingFile);
            }
            if (pendingFile != null) {
                Iterator iterator = selectedItems.iterator();
                Object candidate;
                SelectableItem item;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    item = (SelectableItem) candidate;
                } while (!(item instanceof FileItem) || !((FileItem) item).file.contains(pendingFile));
                SelectableItem foundItem = (SelectableItem) candidate;
                // Clearing the saved state makes the reveal happen once; if no row matches, the
                // state stays so a later call can still find it.
                if (foundItem != null) {
                    NavigationViewModel navigation = presenter.navigationHolder.host.getNavigation();
                    Object noPendingFile = null;
                    navigation.savedState.setValue(noPendingFile);
                    foundItem.changed = true;
                    mvp.fragment.removeItem(foundItem);
                }
                return;
            }
        }
    }

    public final void onFileDeleted(FileNode file, DirectoryNode parent, boolean refreshParent) {
        FileDirComponent mvp = this.mvp;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        Checks.checkParam(file, "file");
        // findItemFor locates the row; its index in selectedItems is taken before removal, so the
        // ListDelete carries the position the adapter still shows, e.g. the row at index 2 yields
        // ListDelete(2, item).
        FileItem fileItem = viewModel.findItemFor(file);
        ListDelete update;
        if (fileItem != null) {
            viewModel.items.remove(fileItem);
            viewModel.pendingItems.remove(fileItem);
            ArrayList selectedItems = viewModel.selectedItems;
            int removedIdx = selectedItems.indexOf(fileItem);
            // A row hidden by the filter leaves items and pendingItems without any adapter update.
            if (removedIdx != -1) {
                selectedItems.remove(removedIdx);
                update = new ListDelete(removedIdx, fileItem);
            } else {
                update = null;
            }
        } else {
            update = null;
        }
        FileDirFragment directoryFragment = mvp.fragment;
        if (update != null) {
            ItemAdapter adapter = directoryFragment.adapter;
            if (adapter != null) {
                adapter.applyUpdate(update);
            }
            updateOptionsMenu();
        }
        // Unlike onFileCreated, parent may be null here, and then no parent refresh happens.
        if (refreshParent && parent != null) {
            FileItem parentItem = ((FilePresenter) directoryFragment.getViewModel()).findItemFor(parent);
            if (parentItem != null) {
                FileNode parentFile = parentItem.file;
                // When the row holds a different node than parent, its old file is released before
                // the facts are read again.
                if (!Checks.areEqual(parentFile, parent)) {
                    ViewFinder.releaseFile(parentFile);
                }
                readFactsAgain(parentItem);
                parentItem.cachedDetail = null;
                ItemAdapter adapter = directoryFragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(adapter.getItems().indexOf(parentItem), 1);
                }
            }
        }
    }

    /** A parent row's child count and date changed: they are read again as a first listing reads them. */
    private static void readFactsAgain(FileItem parentItem) {
        app.finder.ViewFinder.collect(parentItem.file, new app.state4.ErrorFactory(7), new viewer.EnumErrorFactory(7));
        parentItem.cachedDate = null;
    }

    // The ad slot is shown only while the list holds few enough items for the current layout
    /** onFileCreated, as the file-operation listener calls it when an operation's file appears. */
    public final void replaceFile(FileNode file, DirectoryNode parent, boolean refreshParent) {
        onFileCreated(file, parent, refreshParent);
    }

    /** onFileDeleted, as the file-operation listener calls it when an operation's file goes. */
    public final void removeFile(FileNode file, DirectoryNode parent, boolean refreshParent) {
        onFileDeleted(file, parent, refreshParent);
    }

    public final void updateOptionsMenu() {
        FileDirComponent mvp = this.mvp;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        boolean refreshing = viewModel.isRefreshing;
        boolean visible = false;
        // The slot stays hidden unless isRefreshing is true and no search is active.
        if (refreshing && !viewModel.isSearchActive()) {
            int size = viewModel.selectedItems.size();
            LayoutMode mode = viewModel.getViewMode();
            EnumEntries modeEntries = LayoutMode.DESCRIPTOR;
            // Limits on the shown count: list 2, two-column grid 2, three columns 6, four columns
            // 8; a one-column grid never shows it. E.g. three columns with 5 rows shows it, with 7
            // rows hides it.
            if (Checks.areEqual(mode, LayoutMode.LIST_VIEW)) {
                if (size <= 2) {
                    visible = true;
                }
            } else {
                if (!Checks.areEqual(mode, LayoutMode.GRID_VIEW)) {
                    // Any other layout mode or column count throws the enum's error, so a new enum
                    // value fails here until it is handled.
                    throw modeEntries.createError();
                }
                GridColumns columns = viewModel.getGridColumns();
                EnumEntries columnEntries = GridColumns.DESCRIPTOR;
                if (!Checks.areEqual(columns, GridColumns.ONE)) {
                    if (Checks.areEqual(columns, GridColumns.TWO)) {
                        if (size <= 2) {
                            visible = true;
                        }
                    } else if (Checks.areEqual(columns, GridColumns.THREE)) {
                        if (size <= 6) {
                            visible = true;
                        }
                    } else {
                        if (!Checks.areEqual(columns, GridColumns.FOUR)) {
                            throw columnEntries.createError();
                        }
                        if (size <= 8) {
                            visible = true;
                        }
                    }
                }
            }
        }
        ((AdSlotController) mvp.fragment.adLazy.getValue()).setVisible(visible);
    }

    public final boolean isCurrentFolderMatched() {
        FileDirComponent mvp = this.mvp;
        ItemTitleProvider titleProvider = (ItemTitleProvider) ((FilePresenter) mvp.fragment.getViewModel()).titleProvider;
        if (titleProvider != null) {
            FileBrowsePresenter browsePresenter = mvp.presenter.fragment.getViewModel();
            // True only when a title provider exists and equals the browse presenter's current top
            // entry.
            if (Checks.areEqual(browsePresenter.topEntry.getValue(), titleProvider)) {
                return true;
            }
        }
        return false;
    }

    public final void reloadFiles() {
        FileDirComponent mvp = this.mvp;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        // Sorting and commit come before the submit, so the fragment receives selectedItems in the
        // new order; watching the folder comes last.
        viewModel.sortItems(false);
        viewModel.commitItems();
        ArrayList list = viewModel.selectedItems;
        FileDirFragment directoryFragment = mvp.fragment;
        directoryFragment.submitItems(list);
        ((FilePresenter) directoryFragment.getViewModel()).watchCurrentFolder();
    }

    public final void refreshSilently(boolean silent) {
        LoaderTask contentTask = this.autoScrollTimer;
        // Does nothing unless the loader task is ready and in the LOADED state.
        if (contentTask.isReady() && Checks.areEqual(ViewFinder.stateOf(contentTask), LoadState.LOADED)) {
            FileDirComponent mvp = this.mvp;
            // silent suppresses only the spinner; the reload still runs.
            if (!silent) {
                ((FileDirBinding) mvp.fragment.getBinding()).swipeRefreshLayout.setRefreshing(true);
            }
            FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
            viewModel.reload();
            DirCounterState openedFolder = viewModel.folderState;
            if (openedFolder != null) {
                DirectoryNode directory = openedFolder.dir;
                // The indexer refreshes the opened folder only when its size cache is enabled.
                if (directory.getSizeCache().enabled) {
                    viewModel.fileManager.getIndexer().refresh(directory);
                }
            }
            contentTask.reset();
        }
    }

    @Override
    public final Presenter getPresenterScope() {
        return this.mvp;
    }

    public final void setSearchQuery(String query) {
        FileDirComponent mvp = this.mvp;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        boolean refreshing = viewModel.isRefreshing;
        ListReplace reset = null;
        // Lists change only when isRefreshing is true and the query differs; an unchanged query
        // still recomputes the ad slot below.
        if (refreshing && !Checks.areEqual(viewModel.query, query)) {
            viewModel.query = query;
            // hasQuery becomes whether the query has text; applyFilter(true) runs before
            // selectedItems is sent whole as one ListReplace, and commitItems runs only while
            // search is active.
            Boolean hasQuery = !TextUtils.isEmpty(query);
            FileUtils.updateValue(viewModel.hasQuery, hasQuery);
            viewModel.applyFilter(true);
            if (viewModel.isSearchActive()) {
                viewModel.commitItems();
            }
            reset = new ListReplace(viewModel.selectedItems);
        }
        if (reset != null) {
            ItemAdapter adapter = mvp.fragment.adapter;
            if (adapter != null) {
                adapter.applyUpdate(reset);
            }
        }
        updateOptionsMenu();
    }

    @Override
    public final void onAttach() {
        FileDirComponent mvp = this.mvp;
        FileDirFragment directoryFragment = mvp.fragment;
        FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
        // The page takes its folder from the pager's state at the position it was made for.
        viewModel.attach(mvp.presenter.fragment.getPagerAdapter(), directoryFragment.requireArguments().getInt("arg_position", -1));
        // Every subscription uses the fragment as owner; onTitleListener is added both to the file
        // manager cache and to the presenter's file events, so it hears both sources.
        viewModel.events.getChannels().sizes.subscribe(directoryFragment, this.onFileListListener);
        AppEvents eventHub = viewModel.events;
        eventHub.getChannels().sizeHolders.subscribe(directoryFragment, this.onVisibilityListener);
        ((EventHolder) eventHub.settingsEvents.getValue()).eventBus.subscribe(directoryFragment, this.onOptionsListener);
        ObserverRouter pagerStateListener = this.onPagerStateListener;
        viewModel.hasQuery.observe(directoryFragment, pagerStateListener);
        FileEventSource fileEvents = viewModel.fileManager.cache;
        FileOpListener titleListener = this.onTitleListener;
        fileEvents.addListener(directoryFragment, titleListener);
        AppState presenter = mvp.presenter;
        FileBrowsePresenter browsePresenter = presenter.fragment.getViewModel();
        browsePresenter.rootEntry.observe(directoryFragment, this.onDataChangedListener);
        ObserverRouter fileChangedListener = this.onFileChangedListener;
        browsePresenter.topEntry.observe(directoryFragment, fileChangedListener);
        presenter.fileEvents.addListener(directoryFragment, titleListener);
        presenter.navigationHolder.host.getNavigation().savedState.observe(directoryFragment, this.onSelectionChangedListener);
    }

    public final void setAllFilesFlagged(boolean flagged) {
        FileDirComponent fileDirectoryRr = this.mvp;
        FilePresenter viewModel = (FilePresenter) fileDirectoryRr.fragment.getViewModel();
        // Only FileItem rows in the shown list are changed; rows hidden by the filter keep their
        // flag.
        for (SelectableItem item : (ArrayList<SelectableItem>) viewModel.selectedItems) {
            if (item instanceof FileItem) {
                FileItem fileItem = (FileItem) item;
                if (fileItem.highlighted != flagged) {
                    fileItem.highlighted = flagged;
                }
            }
        }
        ArrayList list = viewModel.selectedItems;
        // The list is resubmitted once, so all flag changes redraw together.
        fileDirectoryRr.fragment.submitItems(list);
        ArrayList collection = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof FileItem) {
                collection.add(item);
            }
        }
        FileBrowsePresenter browsePresenter = fileDirectoryRr.presenter.fragment.getViewModel();
        // recentList gains each flagged shown row not yet in it and loses each unflagged one;
        // entries for rows not shown stay. E.g. 2 entries plus 3 newly flagged rows gives size 5.
        Iterator iterator = collection.iterator();
        ArrayList recentList;
        while (true) {
            boolean hasNext = iterator.hasNext();
            recentList = browsePresenter.recentList;
            if (!hasNext) {
                break;
            }
            FileItem fileItem = (FileItem) iterator.next();
            if (fileItem.highlighted) {
                if (!recentList.contains(fileItem)) {
                    recentList.add(fileItem);
                }
                continue;
            }
            recentList.remove(fileItem);
        }
        int size = recentList.size();
        // depth is written only when it differs from the list size, so observers see no repeated
        // value.
        if (browsePresenter.getDepth() != size) {
            browsePresenter.depth.setValue(size);
        }
    }

    @Override
    public final void onScrolled(int scrolledDistance) {
        super.onScrolled(scrolledDistance);
        // reload's result decides whether the loader registers its sources; the refresh control is
        // recomputed either way.
        if (((FilePresenter) this.mvp.fragment.getViewModel()).reload()) {
            this.autoScrollTimer.registerSources();
        }
        updateRefreshEnabled();
    }

    /** setItemFlagged, as a row's check box (CheckChangeListener kind 0) sets it. */
    public final void setChecked(FileItem item, boolean checked) {
        setItemFlagged(item, checked);
    }

    public final void setItemFlagged(FileItem item, boolean newHighlighted) {
        FileDirComponent fileDirectoryRr = this.mvp;
        FilePresenter viewModel = (FilePresenter) fileDirectoryRr.fragment.getViewModel();
        // Acts only for a row in items whose flag actually changes; the row redraws with payload
        // 1, and recentList and depth follow the same rule as in setAllFilesFlagged.
        if (viewModel.items.contains(item) && item.highlighted != newHighlighted) {
            item.highlighted = newHighlighted;
            ItemAdapter adapter = fileDirectoryRr.fragment.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(adapter.getItems().indexOf(item), 1);
            }
            FileBrowsePresenter browsePresenter = fileDirectoryRr.presenter.fragment.getViewModel();
            boolean highlighted = item.highlighted;
            ArrayList recentList = browsePresenter.recentList;
            if (highlighted) {
                if (!recentList.contains(item)) {
                    recentList.add(item);
                }
            } else {
                recentList.remove(item);
            }
            int size = recentList.size();
            if (browsePresenter.getDepth() != size) {
                browsePresenter.depth.setValue(size);
            }
        }
    }

    @Override
    public final void onCreateView() {
        FileDirComponent mvp = this.mvp;
        Fragment baseFragment = mvp.fragment;
        FileDirFragment directoryFragment = mvp.fragment;
        FilePresenter viewModel = (FilePresenter) directoryFragment.getViewModel();
        // The ad slot follows the view lifecycle rather than the fragment's, so it is bound again
        // on each onCreateView.
        AdSlotController adSlot = (AdSlotController) directoryFragment.adLazy.getValue();
        LifecycleOwner viewLifecycleOwner = baseFragment.getViewLifecycleOwner();
        adSlot.lifecycleOwner = viewLifecycleOwner;
        viewLifecycleOwner.getLifecycle().addObserver(adSlot.lifecycleObserver);
        FragmentActivity activity = baseFragment.requireActivity();
        Resources resources = activity.getResources();
        Checks.checkNotNull(resources);
        // Ad height is half of the screen height in dp less 120; e.g. 1920 px at density 3 is 640
        // dp, giving (640 - 120) / 2 = 260, while the width stays -1.
        int adHeight = (int) ((resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density - 120) / 2);
        SizeLimit adSize = new SizeLimit(-1, adHeight);
        IdRef placement = AdPlacements.primaryPlacement;
        adSlot.adRequest = viewModel.adsManager.buildLoader(activity, placement, adSize);
    }

    public final void openItem(FileItem item) {
        // Folders open through the controller, file entries open the viewer, and any other item
        // kind does nothing.
        boolean isFolder = item instanceof FolderItem;
        FileDirComponent mvp = this.mvp;
        if (isFolder) {
            mvp.presenter.controller.openDirectory((DirectoryNode) ((FolderItem) item).file, true);
        } else if (item instanceof FileEntryItem) {
            FilePresenter viewModel = (FilePresenter) mvp.fragment.getViewModel();
            FileItem openedItem = (FileEntryItem) item;
            ArrayList pendingItems = viewModel.pendingItems;
            ArrayList fileItems = new ArrayList<>();
            // The viewer gets the opened file plus every file entry in pendingItems, in list
            // order, with folders left out.
            for (Object pendingItem : pendingItems) {
                if (pendingItem instanceof FileEntryItem) {
                    fileItems.add(pendingItem);
                }
            }
            ArrayList fileList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileItems, 10));
            for (FileEntryItem fileItem : (ArrayList<FileEntryItem>) fileItems) {
                fileList.add(fileItem.file);
            }
            FileSelection selection = new FileSelection(openedItem.file, fileList);
            FileDirFragment directoryFragment = mvp.fragment;
            Context context = directoryFragment.requireContext();
            ItemActions actions = ((FilePresenter) directoryFragment.getViewModel()).itemActions;
            Checks.checkParam(actions, "host");
            ((Services) actions.host).resolveHost("a1", actions).value = selection;
            Intent intent = new Intent(context, ViewerActivity.class);
            // The extra launch flag is added only when the context is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}
