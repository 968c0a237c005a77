/*
 * Drives the home file list screen by linking the view model to its host fragment. observeData
 * registers observers on the view model's live data and event streams. The other methods turn
 * search, sort, selection and refresh actions into view model updates, then push the resulting
 * lists to the fragment. Every method reaches the fragment through getScreen().getHost(), cast to
 * BaseFileListFragment, and the view model through that fragment. State shared across calls is the
 * view model's selectedCount, searchQuery and item lists, and the fragment's pendingRequest action
 * mode.
 */
package app.filebrowser;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import actionbar.BaseActionBarActivity;
import androidx.appcompat.view.ActionMode;
import app.filelist3.ItemAdapter;
import app.list.ActionModeCallback;
import app.list.BaseFileListFragment;
import app.sort.SortType;
import app.storage.request.StorageRequest;
import app.usecase.ExecutorDispatcher;
import app.injection.AppEvents;
import com.dravavel.fileall.R;
import compat.VersionCheck;
import app.hook.ExtendedCounterState;
import app.grid.FileRef;
import emptyview.EmptyViewHolder;
import adapter.ListReplace;
import loading.LoadState;
import app.state3.BaseStateHolder;
import app.state3.StateHolder;
import permissions.PermissionManager;
import range.Checks;
import app.session.Session;
import app.util.Async;
import app.media.request.StorageTaskRunner;
import utils.FileUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class HomePresenter implements HomeController {

    /**
     * cloudSync's canRefresh and load state decide whether refreshData runs and whether
     * swipe-to-refresh is enabled in updateRefreshState.
     */
    public final LoadCallback cloudSync = new LoadCallback(this);
    /**
     * observeData registers this observer on refreshLive. The next two go on sortLive and
     * searchLive, in that order, whatever their names say.
     */
    public final FragmentObserver folderClickListener = new FragmentObserver(this, 0);
    public final FragmentObserver itemClickListener = new FragmentObserver(this, 1);
    public final FragmentObserver selectionListener = new FragmentObserver(this, 2);
    /**
     * The six FileEventListeners are registered in observeData on the header, footer, empty,
     * search, sort and filter event streams respectively.
     */
    public final FileEventListener headerListener = new FileEventListener(this, 5);
    public final FileEventListener footerListener = new FileEventListener(this, 3);
    public final FileEventListener emptyListener = new FileEventListener(this, 4);
    public final FileEventListener searchListener = new FileEventListener(this, 2);
    public final FileEventListener sortListener = new FileEventListener(this, 1);
    public final FileEventListener filterListener = new FileEventListener(this, 0);

    @Override
    public void observeData() {
        // The fragment is both the view model's source and the lifecycle owner, so LiveData drops
        // every observer registered here when the fragment is destroyed.
        BaseFileListFragment fragment = (BaseFileListFragment) this.getScreen().getHost();
        HomeViewModel viewModel = fragment.getViewModel();
        ((StateHolder) viewModel.permissionStateLazy.getValue()).observe(fragment, new Callback0(this, 1));
        viewModel.refreshLive.observe(fragment, this.folderClickListener);
        viewModel.sortLive.observe(fragment, this.itemClickListener);
        viewModel.searchLive.observe(fragment, this.selectionListener);
        AppEvents events = viewModel.events;
        events.getEventGroup().headerEvents.observe(fragment, this.headerListener);
        events.getEventGroup().footerEvents.observe(fragment, this.footerListener);
        events.getEventGroup().emptyEvents.observe(fragment, this.emptyListener);
        events.getEventGroup().searchEvents.observe(fragment, this.searchListener);
        events.getEventGroup().sortEvents.observe(fragment, this.sortListener);
        events.getFilterGroup().filterEvents.observe(fragment, this.filterListener);
        ((ExtendedCounterState) viewModel.hideHiddenLazy.getValue()).getLiveData().observe(fragment, new ObserverWrapper(new Callback1(this, 0)));
        ((Session) viewModel.getFolderManager()).observeFolders().observe(fragment, new ObserverWrapper(new Callback1(this, 1)));
        // The list is built on the folder session's first load and rebuilt on each later one.
        viewModel.getFolderManager().observeFolders().observe(fragment, this.cloudSync);
    }

    @Override
    public void showPermissionTips() {
        Fragment fragment = (BaseFileListFragment) this.getScreen().getHost();
        FragmentActivity activity = fragment.getActivity();
        // A null activity means the fragment is not attached, so no permission request is made.
        if (activity != null) {
            PermissionManager permission = ((BaseFileListFragment) this.getScreen().getHost()).getViewModel().permissionManager;
            // On API 33 and above, every permission state whose config is not active is requested
            // in one batch. Below it, only the single default state is requested. Both paths use
            // request code 1.
            if (VersionCheck.isAtLeast(33)) {
                ArrayList arrayList = new ArrayList<>();
                Iterator it = ((List) permission.statesLazy.getValue()).iterator();
                while (it.hasNext()) {
                    BaseStateHolder item = (StateHolder) it.next();
                    if (!item.config.isActive()) {
                        arrayList.add(item);
                    }
                }
                int requestCode = 1;
                PermissionManager.requestAll(activity, arrayList, requestCode);
            } else {
                PermissionManager.request(activity, (StateHolder) permission.defaultStateLazy.getValue(), 1);
            }
        }
    }

    /**
     * isGridMode is true while sortLive holds TRUE, which initActionMode sets. Swipe-to-refresh is
     * therefore usable only outside that mode and outside search, and then only while cloudSync
     * allows it. Otherwise any running spinner is stopped and the gesture is disabled.
     */
    public final void updateRefreshState() {
        if (!((BaseFileListFragment) this.getScreen().getHost()).getViewModel().isGridMode() && !((BaseFileListFragment) this.getScreen().getHost()).getViewModel().isSearchMode()) {
            ((BaseFileListFragment) this.getScreen().getHost()).getSwipeRefreshLayout().setEnabled(this.cloudSync.canRefresh());
        } else {
            ((BaseFileListFragment) this.getScreen().getHost()).getSwipeRefreshLayout().setRefreshing(false);
            ((BaseFileListFragment) this.getScreen().getHost()).getSwipeRefreshLayout().setEnabled(false);
        }
    }

    /**
     * Acts only under BY_PATH sorting. It collects the viewModeHelper ref of each item in allItems
     * whose ref is not selected, and sends them in one StorageRequest. The result reaches
     * TaskCallback, which posts the items to refreshLive. If no ref qualifies, nothing is
     * dispatched.
     */
    public final void showPendingDialogs() {
        BaseFileListFragment fragment = (BaseFileListFragment) this.getScreen().getHost();
        if (Checks.areEqual(fragment.getViewModel().getSortType(), SortType.BY_PATH)) {
            HomeViewModel viewModel = fragment.getViewModel();
            ArrayList list = new ArrayList<>();
            for (FileItem item : (ArrayList<FileItem>) viewModel.allItems) {
                FileRef info = item.viewModeHelper;
                if (!info.selected) {
                    list.add(info);
                }
            }
            if (!list.isEmpty()) {
                StorageRequest request = new StorageRequest(viewModel.app, viewModel.storageManager, list);
                Async.dispatchWithDefaults((ExecutorDispatcher) viewModel.dispatcherLazy.getValue(), new StorageTaskRunner(12), request, new TaskCallback(viewModel), 24);
            }
        }
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE. true hides the progress bar and shows or hides the
     * empty views by permission state; false shows the progress bar and hides the loader.
     */
    public final void setEmptyViewVisible(boolean value) {
        if (value) {
            ((BaseFileListFragment) this.getScreen().getHost()).getProgressBar().setVisibility(8);
            boolean z = ((StateHolder) ((BaseFileListFragment) this.getScreen().getHost()).getViewModel().permissionStateLazy.getValue()).config.isActive();
            BaseFileListFragment host = (BaseFileListFragment) this.getScreen().getHost();
            // Without an active permission, the empty view from menuLazy is shown; reading that
            // Lazy creates it on first use.
            if (!z) {
                ((EmptyViewHolder) host.menuLazy.getValue()).view.setVisibility(0);
            } else {
                EmptyViewHolder fileListLoader = host.loader;
                // loader may be null, in which case nothing needs hiding.
                if (fileListLoader != null) {
                    fileListLoader.view.setVisibility(8);
                }
            }
        } else {
            ((BaseFileListFragment) this.getScreen().getHost()).getProgressBar().setVisibility(0);
            EmptyViewHolder fileListLoader2 = ((BaseFileListFragment) this.getScreen().getHost()).loader;
            if (fileListLoader2 != null) {
                fileListLoader2.view.setVisibility(8);
            }
        }
    }

    public final void finishActionMode() {
        ActionMode pendingRequest = ((BaseFileListFragment) this.getScreen().getHost()).pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.finish();
        }
    }

    public final void refreshData(boolean manual) {
        // A refresh only starts when refreshing is allowed and no reload runs (IDLE);
        // otherwise the call does nothing.
        if (this.cloudSync.canRefresh() && Checks.areEqual(ViewFinder.getLoadState(this.cloudSync), LoadState.IDLE)) {
            // Only non-manual refreshes switch the spinner on here; a manual refresh leaves the
            // layout's refreshing state as it is.
            if (!manual) {
                ((BaseFileListFragment) this.getScreen().getHost()).getSwipeRefreshLayout().setRefreshing(true);
            }
            ((BaseFileListFragment) this.getScreen().getHost()).getViewModel().onRefresh();
            this.cloudSync.start();
        }
    }

    /**
     * Runs only while viewModel.searching is set and the query differs from the stored one.
     * Example: stored "ab", new query "". searchQuery becomes "", searchLive becomes FALSE, and
     * applyFilter(true) sorts and rebuilds the display list. The search-mode rebuild below is then
     * skipped, and the fragment receives a ListReplace of displayItems.
     */
    public final void onSearchQueryChanged(String query) {
        HomeViewModel viewModel = ((BaseFileListFragment) this.getScreen().getHost()).getViewModel();
        boolean searching = viewModel.searching;
        ListReplace replace = null;
        if (searching && !Checks.areEqual(viewModel.searchQuery, query)) {
            viewModel.searchQuery = query;
            Boolean hasQuery = !TextUtils.isEmpty(query);
            FileUtils.assign(viewModel.searchLive, hasQuery);
            viewModel.applyFilter(true);
            if (viewModel.isSearchMode()) {
                viewModel.refreshDisplayList();
            }
            replace = new ListReplace(viewModel.displayItems);
        }
        if (replace != null) {
            ((BaseFileListFragment) this.getScreen().getHost()).notifyListener(replace);
        }
    }

    /**
     * Does nothing when the flag already matches. Otherwise it redraws only that item's row, found
     * by its position in the adapter, and then recounts the selection.
     */
    public final void setItemChecked(FileItem item, boolean checked) {
        Checks.checkParameter(item, "item");
        ((BaseFileListFragment) this.getScreen().getHost()).getViewModel();
        if (item.selected != checked) {
            item.selected = checked;
            BaseFileListFragment baseFileListFragment = (BaseFileListFragment) this.getScreen().getHost();
            ItemAdapter itemAdapter = baseFileListFragment.listener;
            if (itemAdapter != null) {
                int indexOf = itemAdapter.getItems().indexOf(item);
                itemAdapter.notifyItemRangeChanged(indexOf, 1);
            }
            this.updateSelectedCount();
        }
    }

    /**
     * Nothing happens when the sort type is unchanged. Otherwise the filtered items are re-sorted,
     * displayItems is rebuilt, and the fragment gets the new list. showPendingDialogs then runs,
     * which only acts when the new type is BY_PATH.
     */
    public final void onSortChanged(SortType sortType) {
        BaseFileListFragment baseFileListFragment = (BaseFileListFragment) this.getScreen().getHost();
        if (!Checks.areEqual(baseFileListFragment.getViewModel().getSortType(), sortType)) {
            HomeViewModel viewModel = baseFileListFragment.getViewModel();
            if (!Checks.areEqual(viewModel.getSortType(), sortType)) {
                viewModel.setSortType(sortType);
                viewModel.sortItems(false);
                viewModel.refreshDisplayList();
            }
            baseFileListFragment.submitItems(viewModel.displayItems, false);
            this.showPendingDialogs();
        }
    }

    /**
     * An existing action mode is reused. A new one needs an action bar host, otherwise
     * pendingRequest stays null.
     */
    public final void initActionMode() {
        BaseFileListFragment baseFileListFragment = (BaseFileListFragment) this.getScreen().getHost();
        if (baseFileListFragment.pendingRequest == null) {
            BaseActionBarActivity host = baseFileListFragment.getActionBarHost();
            ActionMode pendingRequest;
            if (host != null) {
                ActionModeCallback callback = (ActionModeCallback) baseFileListFragment.sortModeLazy.getValue();
                pendingRequest = host.startSupportActionMode(callback);
            } else {
                pendingRequest = null;
            }
            baseFileListFragment.pendingRequest = pendingRequest;
        }
        HomeViewModel viewModel = ((BaseFileListFragment) this.getScreen().getHost()).getViewModel();
        // Setting sortLive to TRUE puts isGridMode on, so updateFolderVisibility removes the root
        // folder row from displayItems.
        if (FileUtils.assign(viewModel.sortLive, Boolean.TRUE)) {
            viewModel.updateFolderVisibility();
        }
        // setAllChecked returns displayItems itself, so the fragment is handed the live list with
        // every FileItem unchecked, and the count that follows drops to 0.
        ArrayList change = viewModel.setAllChecked(false);
        ((BaseFileListFragment) this.getScreen().getHost()).submitItems(change, true);
        this.updateSelectedCount();
    }

    /**
     * The title is refreshed on every call. Examples: 0→1 and 1→2 compare (false vs true) and
     * (true vs false), so the menu is invalidated; 2→3 compares false with false, so it is not.
     */
    public final void updateSelectedCount() {
        HomeViewModel viewModel = ((BaseFileListFragment) this.getScreen().getHost()).getViewModel();
        int newCount = viewModel.getCheckedCount();
        // The action menu is rebuilt only when the selection crosses exactly one item
        boolean singleChanged = (viewModel.selectedCount == 1) != (newCount == 1);
        viewModel.selectedCount = newCount;
        BaseFileListFragment baseFileListFragment = (BaseFileListFragment) this.getScreen().getHost();
        ActionMode pendingRequest = baseFileListFragment.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.setTitle(baseFileListFragment.getString(R.string.title_selected_count, newCount));
        }
        if (singleChanged) {
            ActionMode currentRequest = baseFileListFragment.pendingRequest;
            if (currentRequest != null) {
                currentRequest.invalidate();
            }
        }
    }
}
