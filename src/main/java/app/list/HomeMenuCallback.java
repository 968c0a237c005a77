/*
 * Forwards two fragment events. A swipe-to-refresh gesture asks the presenter to reload its data.
 * A toolbar menu click goes to the fragment's own options handling, whose result tells the toolbar
 * whether the click was consumed.
 */
package app.list;

import android.view.MenuItem;

import app.filebrowser.HomePresenter;

import range.Checks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.widget.Toolbar;

public final class HomeMenuCallback implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final BaseFileListFragment fragment;

    public HomeMenuCallback(BaseFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        int flags = BaseFileListFragment.flagNone;
        BaseFileListFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        HomePresenter controller = (HomePresenter) fragment.getPresenter().getController();
        boolean visible = true;
        // Each swipe gesture calls refreshData with true.
        controller.refreshData(visible);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int flags = BaseFileListFragment.flagNone;
        BaseFileListFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        return fragment.handleOptionsItem(item);
    }
}
