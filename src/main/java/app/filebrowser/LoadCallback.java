/*
 * Turns loader callbacks into updates of the home screen. The start callback puts the view model
 * into searching mode, installs a fresh adapter with the current items and view mode, and hides
 * the progress bar. The finish callback stops the swipe refresh and replaces the list with the
 * reloaded items. Both end by refreshing the options menu and showing pending dialogs.
 */
package app.filebrowser;

import app.filelist3.ItemAdapter;
import app.list.BaseFileListFragment;
import adapter.ListReplace;
import app.loader.LoadListener;
import range.Checks;

import java.util.ArrayList;

public final class LoadCallback extends LoadListener {
    public final HomePresenter fragment;

    @Override
    public final void onLoadStart() {
        HomePresenter presenter = this.fragment;
        BaseFileListFragment screen = (BaseFileListFragment) presenter.getScreen().getFragment();
        HomeViewModel viewModel = screen.getViewModel();
        // Setting searching first enables the FileEventListener handlers and the hidden-files menu
        // check in Callback1.
        viewModel.searching = true;
        viewModel.reloadData();
        ArrayList items = viewModel.displayItems;
        app.grid.LayoutMode mode = screen.getViewModel().getViewMode();
        Checks.checkNotNullParameter(mode, "mode");
        Checks.checkNotNullParameter(items, "items");
        screen.applyViewMode(mode);
        ItemAdapter adapter = new ItemAdapter(screen.getPresenter());
        // The new adapter becomes the screen's listener before items are submitted, replacing any
        // earlier one.
        screen.listener = adapter;
        adapter.submitList(items);
        screen.getRecyclerView().setAdapter(adapter);
        screen.refreshOptionsMenu();
        presenter.updateRefreshState();
        // 8 is View.GONE.
        screen.getProgressBar().setVisibility(8);
        presenter.showPendingDialogs();
    }

    @Override
    public final void onLoadFinish() {
        HomePresenter presenter = this.fragment;
        BaseFileListFragment screen = (BaseFileListFragment) presenter.getScreen().getFragment();
        screen.getSwipeRefreshLayout().setRefreshing(false);
        HomeViewModel viewModel = screen.getViewModel();
        viewModel.reloadData();
        // A ListReplace with the reloaded displayItems swaps the whole list instead of reporting
        // single changes.
        screen.notifyListener(new ListReplace(viewModel.displayItems));
        screen.refreshOptionsMenu();
        presenter.showPendingDialogs();
    }

    public LoadCallback(HomePresenter fragment) {
        super();
        this.fragment = fragment;
    }
}
