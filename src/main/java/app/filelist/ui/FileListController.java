package app.filelist.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.MainActivity;
import app.files.FileNode;
import navigation.NavigationTab;
import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.viewer.ViewerActivity;

import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import actionbar.BaseActionBarActivity;
import utils.FileUtils;
import app.hook.ExtendedCounterState;
import core.App;
import app.filebrowser.FolderNode;
import app.filelist3.BaseFileListFragment;
import app.filelist3.ItemAdapter;
import app.filelist3.ActionModeCallback;
import app.grid.GridColumns;
import adapter.ListMove;
import adapter.ListReplace;
import androidx.recyclerview.widget.RecyclerView;
import loading.LoadState;
import app.selection.FileSelection;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import app.injection.ItemActions;
import app.injection.Services;
import app.util.ViewFinder;

import range.Checks;

/**
 * Base controller for the file list screen that owns its event handlers and observers.
 */
public abstract class FileListController implements ComponentProvider {

  public final FileListEventHandler categoryContentHandler;
  public final FileListEventHandler categoryOptionHandler;
  public final FileListEventHandler categoryAddHandler;
  public final ListRefreshHandler refreshHandler;
  public final FileListEventHandler categoryListHandler;
  public final BooleanObserver refreshingObserver;
  public final BooleanObserver refreshEnabledObserver;
  public final FileListEventHandler fileRemovedHandler;

  public FileListController() {
    Application application = FileAll.instance;
    Checks.checkNotNullParameter(App.get().getHostRegistry(), "services");
    this.refreshHandler = new ListRefreshHandler(this);
    // The kind numbers must match the cases in FileListEventHandler.
    final int i = 3;
    this.categoryListHandler = new FileListEventHandler(this, i);
    this.categoryAddHandler = new FileListEventHandler(this, 4);
    this.categoryOptionHandler = new FileListEventHandler(this, 2);
    this.categoryContentHandler = new FileListEventHandler(this, 1);
    this.refreshingObserver = new BooleanObserver(this, 0);
    this.refreshEnabledObserver = new BooleanObserver(this, 1);
    this.fileRemovedHandler = new FileListEventHandler(this, 0);
  }

  public final void updateRefreshing() {
    BaseFileListFragment fragment =
        ((BaseFileListFragment) this.getComponent().getFragment());
    FileBrowserViewModel viewModel = fragment.getViewModel();
    Object selecting = viewModel.selectionModeData.getValue();
    // Refresh is turned off while selection mode or search is active.
    if (Checks.areEqual(selecting, true)) {
      selecting = true;
    } else {
      fragment = (BaseFileListFragment) this.getComponent().getFragment();
      viewModel = fragment.getViewModel();
      MutableLiveData searchActive = viewModel.searchActiveData;
      selecting = searchActive.getValue();
    }
    if (Checks.areEqual(selecting, true)) {
      fragment = (BaseFileListFragment) this.getComponent().getFragment();
      // The spinner is stopped before swipe is disabled, so it does not remain visible.
      fragment.getSwipeRefreshLayout().setRefreshing(false);
      fragment = (BaseFileListFragment) this.getComponent().getFragment();
      fragment.getSwipeRefreshLayout().setEnabled(false);
    } else {
      fragment = (BaseFileListFragment) this.getComponent().getFragment();
      ListRefreshHandler handler = this.refreshHandler;
      // Otherwise swipe is enabled only when the handler can refresh.
      boolean canRefresh = handler.canRefresh();
      fragment.getSwipeRefreshLayout().setEnabled(canRefresh);
    }
  }

  public abstract void updateActions();

  /** The list's component (its fragment and controller), as the controller reads it. */
  public final HomeComponent getComponent() {
    return this.getHomeComponent();
  }

  /** The same component, as the file list's count dialog reads it. */
  public final HomeComponent getComponentHolder() {
    return this.getHomeComponent();
  }

  /** The same component, as the list fragment reads it. */
  public final HomeComponent host() {
    return this.getHomeComponent();
  }

  /** Selection mode, under the names the list fragment calls. */
  public final void startSelection() {
    this.enterSelectionMode();
  }

  public final void finishSelection() {
    this.dismissActionMode();
  }

  public final void onSelectionChanged() {
    this.updateSelectedCount();
  }

  /** A new sort order or column count chosen in the menu. */
  public final void setSortOrder(final SortOrder order) {
    this.applySort(order);
  }

  public final void setGridColumns(final GridColumns gridColumns) {
    this.applyViewMode(gridColumns);
  }

  /** Reloads the list (refresh menu item, refresh setting changed); see loadMore. */
  public final void refresh(final boolean useSwipeRefresh) {
    this.loadMore(useSwipeRefresh);
  }

  /** Opens the tapped file in the viewer with all the list's files. */
  public final void openFile(final FileSelection selection) {
    this.openViewer(selection);
  }

  /** openFile, as the row click (ClickDispatcher kind 5) names it. */
  public final void onSelect(final FileSelection selection) {
    this.openFile(selection);
  }

  /** The empty state's action (ClickDispatcher kind 8): asks for the read permission its tip names. */
  public final void handleClick() {
    BaseFileListFragment fragment = (BaseFileListFragment) this.getComponent().getFragment();
    permissions.PermissionManager.requestPermission(App.get().getFileOperations(), fragment.requireActivity());
  }

  /** The list's close button (ClickDispatcher kind 6) leaves the list as up does. */
  public final void close() {
    this.onNavigateUp();
  }

  /** Back and the toolbar's up arrow leave the list the way the back callback does (refreshFiles). */
  public final void onNavigateUp() {
    this.refreshFiles();
  }

  /**
   * Sorts the rows again by the current order, so rows whose duration or resolution has loaded
   * since the last sort take their places.
   */
  public final void reorder() {
    BaseFileListFragment fragment = (BaseFileListFragment) this.getComponent().getFragment();
    FileBrowserViewModel viewModel = fragment.getViewModel();
    viewModel.sortFiles(false);
    viewModel.updateVisibleFiles();
    fragment.submitItems(viewModel.visibleFiles, false);
    this.updateActions();
  }

  /*
   * Start of the list (BaseFileListFragment.onViewCreated): the fragment registers the settings
   * the rows depend on with this controller (its presenterDelegate, whose owner is the controller
   * itself), attaches itself and starts. A change to a registered setting made elsewhere (another
   * list of the same category, the settings screen) rebuilds the rows once the list is shown.
   */
  public final FileListController getPresenterDelegate() {
    return this;
  }

  public final FileListController getOwner() {
    return this;
  }

  public final void observePreference(final ExtendedCounterState preference) {
    BaseFileListFragment fragment = (BaseFileListFragment) this.getComponent().getFragment();
    preference.getLiveData().observe(fragment, value -> {
      if (this.refreshHandler.canRefresh()) {
        // Show-hidden changes which rows pass the filter (the menu item only stores it); the other
        // settings' menu items re-arrange the rows themselves.
        if (preference == fragment.getViewModel().getShowHiddenPreference().getValue()) {
          fragment.getViewModel().applyFilter(true);
          // During a search the caller publishes the matches, as applySearch does.
          if (Checks.areEqual(fragment.getViewModel().searchActiveData.getValue(), true)) {
            fragment.getViewModel().updateVisibleFiles();
          }
          if (fragment.adapter != null) {
            // The row count changes: the rows are replaced, not redrawn in place.
            fragment.adapter.dispatchUpdate(new ListReplace(fragment.getViewModel().visibleFiles));
          }
          return;
        }
        this.reloadList();
      }
    });
  }

  /** The list is built when its session has loaded, and its rows rebuilt on each later load. */
  public final void attachView(final BaseFileListFragment fragment) {
    fragment.getViewModel().getFileService().flow.state.observe(fragment, this.refreshHandler);
  }

  /** Asks for the category's session (loading it when it is not loaded yet). */
  public final void start() {
    BaseFileListFragment fragment = (BaseFileListFragment) this.getComponent().getFragment();
    fragment.getViewModel().getDataManager();
  }

  /**
   * Shows the file in the file tab: the file is kept in the navigation state, which the tab's
   * folder list reveals once it shows the file's folder, and the tab is opened.
   */
  public final void showInFolder(final FileNode file) {
    MainActivity activity = (MainActivity)
        ((BaseFileListFragment) this.getComponent().getFragment()).requireActivity();
    activity.getState().savedState.setValue(file);
    activity.getComponent().controller.navigate(NavigationTab.FILE, false);
  }

  public final void refreshFiles() {
    FileBrowserViewModel viewModel = ((BaseFileListFragment)
        this.getComponent().getFragment()).getViewModel();
    SettingsHolder settings = viewModel.settings;
    // Resets the filter flag (the HOME folder screens' filterPreference) to false and reselects the
    // current folder.
    settings.setSettingValue(
        (ExtendedCounterState) settings.filterPreference.getValue(), Boolean.FALSE);
    settings.selectFolder((FolderNode) viewModel.extraState.getValue());
    // Back to the category's folder screen (the file list removed), as the ALL tab's category
    // rows do after the same two settings (BusListener kind 2).
    this.getComponent().getHelper().getPresenterEvents().showContent(true);
  }

  public final void dismissActionMode() {
    ActionMode mode = ((BaseFileListFragment)
        this.getComponent().getFragment()).actionMode;
    if (mode != null) {
      mode.finish();
    }
  }

  public final void openViewer(final FileSelection selection) {
    Fragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    fragment.getClass();
    Context context = fragment.requireContext();
    ItemActions itemActions = ((BaseFileListFragment)
        this.getComponent().getFragment()).getViewModel().itemActions;
    Checks.checkNotNullParameter(itemActions, "host");
    ((Services) itemActions.host).resolveHost("a1", itemActions).value =
        selection;
    Intent intent = new Intent(context, ViewerActivity.class);
    // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK (268435456).
    if (!(context instanceof Activity)) {
      int flag = 268435456;
      intent.addFlags(flag);
    }
    context.startActivity(intent);
  }

  public final void loadMore(final boolean useSwipeRefresh) {
    ListRefreshHandler handler = this.refreshHandler;
    boolean canLoad = handler.canRefresh();
    if (canLoad) {
      // Nothing happens unless refresh is possible and the handler is idle.
      if (Checks.areEqual(ViewFinder.getLoadState(handler), LoadState.IDLE)) {
        // For a swipe, the layout already shows the spinner, so it is set only for other triggers.
        if (!useSwipeRefresh) {
          ((BaseFileListFragment) this.getComponent().getFragment()).
              getSwipeRefreshLayout().setRefreshing(true);
        }
        FileBrowserViewModel viewModel = ((BaseFileListFragment)
            this.getComponent().getFragment()).getViewModel();
        viewModel.reload();
        handler.stopLoading();
      }
    }
  }

  public final void reloadList() {
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    FileBrowserViewModel viewModel = fragment.getViewModel();
    // Selection is cleared before the visible list is rebuilt and submitted.
    viewModel.setAllSelected(false);
    viewModel.updateVisibleFiles();
    ArrayList items = viewModel.visibleFiles;
    fragment.submitItems(items, false);
    this.updateActions();
  }

  public final void applySearch(final String query) {
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    FileBrowserViewModel viewModel = fragment.getViewModel();
    // Search is applied only once the list is ready and only when the query has changed.
    boolean changed = viewModel.isReady;

    ListReplace change = null;

    if (changed) {
      changed = Checks.areEqual(viewModel.searchQuery, query);

      if (!changed) {
        viewModel.searchQuery = query;
        // Search counts as active for any non-empty query; null or empty ends it.
        changed = true ^ TextUtils.isEmpty(query);
        MutableLiveData active = viewModel.searchActiveData;
        FileUtils.setLiveValue(active, changed);
        viewModel.applyFilter(true);

        // The visible files are rebuilt only while search is active.
        if (Checks.areEqual(active.getValue(), true)) {
          viewModel.updateVisibleFiles();
        }
        change = new ListReplace(viewModel.visibleFiles);
      }
    }
    if (change != null) {
      ItemAdapter adapter = (((BaseFileListFragment)
          this.getComponent().getFragment()).adapter);

      if (adapter != null) {
        adapter.dispatchUpdate(change);
      }
    }
  }

  public final void setItemSelected(final FileListItem item, final boolean selected) {
    Checks.checkNotNullParameter(item, "item");
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    fragment.getViewModel().getClass();

    ItemAdapter adapter;

    // Setting the same value again does nothing, so the count and row are not refreshed.
    if (item.selected != selected) {
      item.selected = selected;
      fragment = (BaseFileListFragment) this.getComponent().getFragment();
      fragment.getClass();
      adapter = fragment.adapter;

      if (adapter != null) {
        // If the item is not in the adapter, indexOf gives -1 and that position is what gets
        // notified.
        adapter.notifyRangeChanged(adapter.getItems().indexOf(item), 1);
      }
      this.updateSelectedCount();
    }
  }

  public final void applySort(final SortOrder order) {
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    SortOrder sortOrder = fragment.getViewModel().getSortOrder();

    // When the order differs, selection is cleared and items are resubmitted.
    if (!Checks.areEqual(sortOrder, order)) {
      FileBrowserViewModel viewModel = fragment.getViewModel();
      viewModel.getClass();
      SortOrder viewOrder = viewModel.getSortOrder();
      boolean areNotEqual = !Checks.areEqual(viewOrder, order);

      if (areNotEqual) {
        viewModel.applySortOrder(order);
        viewModel.setAllSelected(false);
        viewModel.updateVisibleFiles();
      }
      fragment.submitItems(viewModel.visibleFiles, false);
      this.updateActions();
    }
  }

  public final void enterSelectionMode() {
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    // An action mode is started only once; with no host activity it stays null.
    if (fragment.actionMode == null) {
      BaseActionBarActivity activity = fragment.getActivityHost();
      ActionMode mode;
      if (activity != null) {
        ActionModeCallback callback =
            (ActionModeCallback) fragment.actionModeCallback.getValue();
        mode = activity.getDelegate().startSupportActionMode(callback);
      } else {
        mode = null;
      }
      fragment.actionMode = mode;
    }
    FileBrowserViewModel viewModel = ((BaseFileListFragment)
        this.getComponent().getFragment()).getViewModel();
    // Selection mode is set before the items are rebuilt so rows show selection state.
    FileUtils.setLiveValue(viewModel.selectionModeData, Boolean.TRUE);
    ArrayList items = viewModel.setAllSelected(false);
    ((BaseFileListFragment) this.getComponent().getFragment())
        .submitItems(items, false);
    this.updateSelectedCount();
  }

  public final void applyViewMode(final GridColumns gridColumns) {
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    FileBrowserViewModel viewModel = fragment.getViewModel();
    viewModel.getClass();
    viewModel.onThemeChanged(gridColumns);
    viewModel.refreshItemStyles();
    viewModel.updateVisibleFiles();
    ListMove change = new ListMove(viewModel.visibleFiles);
    fragment = (BaseFileListFragment) this.getComponent().getFragment();
    fragment.getClass();
    RecyclerView.LayoutManager layoutManager = fragment.getRecyclerView().getLayoutManager();

    // Column changes apply only to grid layouts; other layout managers are skipped.
    if (!(layoutManager instanceof GridLayoutManager)) {
      layoutManager = null;
    }

    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
    ItemAdapter itemAdapter = null;

    if ((gridLayoutManager != null)) {
      int m = gridLayoutManager.getSpanCount();
      int colCount = gridColumns.count;

      // Span count and rows are updated only when the column count changes.
      if (m != colCount) {
        gridLayoutManager.setSpanCount(colCount);
        itemAdapter = fragment.adapter;

        if (itemAdapter != null) {
          itemAdapter.dispatchUpdate(change);
        }
      }
    }
  }

  public final void updateSelectedCount() {
    FileBrowserViewModel viewModel = ((BaseFileListFragment)
        this.getComponent().getFragment()).getViewModel();
    int count = viewModel.getSelectedCount();
    // the action mode is invalidated only when the count moves to or from one
    boolean singleChanged = (viewModel.selectedCount == 1) != (count == 1);
    viewModel.selectedCount = count;
    BaseFileListFragment fragment = (BaseFileListFragment)
        this.getComponent().getFragment();
    ActionMode mode = fragment.actionMode;

    if (mode != null) {
      mode.setTitle(fragment.formatCount(R.string.title_selected_count, count));
    }

    if (singleChanged) {
      ActionMode currentMode = fragment.actionMode;

      if (currentMode != null) {
        currentMode.invalidate();
      }
    }
  }
}
