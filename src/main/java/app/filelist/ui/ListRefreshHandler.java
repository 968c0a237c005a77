/*
 * Connects the category session's load state to the file list for FileListController. refreshList
 * builds the list from scratch: it marks the view model ready and reloads its files, then either
 * leaves the list when none are visible or installs a new adapter, menu state and title.
 * updateListItems stops the swipe spinner and pushes the reloaded rows into the existing adapter
 * as a full replace.
 */
package app.filelist.ui;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.hook.ConfiguredCounterBase;
import app.filebrowser.FolderNode;
import app.filelist3.BaseFileListFragment;
import app.filelist3.ItemAdapter;
import app.files.FileNode;
import app.grid.LayoutMode;
import adapter.ListReplace;
import app.prefs.FolderSetting;
import app.refresh.BaseRefreshHandler;

import range.Checks;

public final class ListRefreshHandler extends BaseRefreshHandler {

  public final FileListController controller;

  public ListRefreshHandler(final FileListController controller) {
    super();
    this.controller = controller;
  }

  @Override
  public void refreshList() {
    FileListController controller = this.controller;
    BaseFileListFragment fragment =
        (BaseFileListFragment) controller.getComponent().getFragment();
    // 8 is View.GONE, so the empty view is hidden before the rows are known.
    fragment.getEmptyView().setVisibility(8);
    FileBrowserViewModel viewModel = fragment.getViewModel();
    // isReady opens the gate that the event handlers and applySearch check, so category events are
    // ignored until this point.
    viewModel.isReady = true;
    viewModel.reloadFiles();
    ArrayList files = viewModel.visibleFiles;
    // With no visible files, refreshFiles resets the filter flag and returns to the category's
    // folder screen instead of showing an empty list.
    if (files.isEmpty()) {
      controller.refreshFiles();
    } else {
      LayoutMode mode = fragment.getViewModel().getViewSettings();
      Checks.checkNotNullParameter(mode, "mode");
      fragment.applyViewMode(mode);
      // Each full refresh installs a new adapter instead of reusing the previous one.
      ItemAdapter adapter = new ItemAdapter(fragment.getPresenter());
      fragment.adapter = adapter;
      adapter.setItems(files);
      fragment.getRecyclerView().setAdapter(adapter);

      // A fragment with its own toolbar updates that menu directly; otherwise the activity is
      // asked to rebuild its options menu.
      if (fragment.getConfig().useToolbar) {
        Toolbar toolbar = fragment.getToolbar();

        if (toolbar != null) {
          Menu menu = toolbar.getMenu();
          Checks.checkNotNullExpressionValue(menu, "getMenu(...)");
          fragment.updateMenuState(menu);
        }
      } else {
        Activity activity = fragment.getActivity();

        if (activity != null) {
          activity.invalidateOptionsMenu();
        }
      }
      BaseFileListFragment fragment1 =
          (BaseFileListFragment) controller.getComponent().getFragment();
      FileBrowserViewModel viewModel1 =
          fragment1.getViewModel();
      BaseFileListFragment fragment2 =
          (BaseFileListFragment) controller.getComponent().getFragment();
      Object value = viewModel1.selectedItemId.getValue();
      FileNode file =
          ((FolderSetting) ((ConfiguredCounterBase) value).settings).value;
      String name;
      // The title is the extra folder's name when the filter flag is on; otherwise it is the name
      // of the file held by the selected folder setting.
      if (viewModel1.isFilterEnabled()) {
        value = viewModel1.extraState.getValue();
        name = ((FolderNode) value).path.name;
        Checks.checkNotNullExpressionValue(name, "getName(...)");
      } else {
        name = file.getFile().getName();
        Checks.checkNotNullExpressionValue(name, "getName(...)");
      }
      fragment2.setTitle(name);
      controller.updateActions();
      controller.updateRefreshing();
    }
  }

  @Override
  public void updateListItems() {
    FileListController controller = this.controller;
    BaseFileListFragment fragment =
        (BaseFileListFragment) controller.getComponent().getFragment();
    FileBrowserViewModel viewModel =
        ((BaseFileListFragment) controller.getComponent().getFragment())
            .getViewModel();
    fragment.getSwipeRefreshLayout().setRefreshing(false);
    viewModel.reloadFiles();
    ListReplace change = new ListReplace(viewModel.visibleFiles);
    ItemAdapter adapter = fragment.adapter;
    // Without an adapter, only the view model is reloaded.
    if (adapter != null) {
      adapter.dispatchUpdate(change);
    }
    controller.updateActions();
  }
}
