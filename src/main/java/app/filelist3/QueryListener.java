/*
 * Search box listener shared by two fragment families: index 0 sends every query to a file list
 * fragment's FileListController, and any other index to a browser fragment's HomePresenter. Typing
 * and submitting are handled the same way, so results follow each keystroke.
 */
package app.filelist3;

import app.filelist.ui.FileListController;
import app.filebrowser.HomePresenter;

import app.ui.base.BaseBindingFragment;
import androidx.appcompat.widget.SearchView;

public final class QueryListener implements SearchView.OnQueryTextListener {

    public final int index;

    public final BaseBindingFragment owner;

    /**
     * owner must match the index: a BaseFileListFragment from app.filelist3 for 0 and one from
     * app.list otherwise, or the casts throw.
     */
    public QueryListener(BaseBindingFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        switch (this.index) {
            case 0:
                BaseFileListFragment frag = (BaseFileListFragment) this.owner;
                FileListController controller = (FileListController) frag.getPresenter().getValue();
                controller.applySearch(query);
                // Returning true marks the query as handled, so the SearchView does not run its
                // own default action on submit.
                return true;

            default:
                app.list.BaseFileListFragment f2 = (app.list.BaseFileListFragment) this.owner;
                HomePresenter home = (HomePresenter) f2.getPresenter().getValue();
                home.onSearchQueryChanged(query);
                return true;
        }
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        switch (this.index) {
            case 0:
                BaseFileListFragment frag = (BaseFileListFragment) this.owner;
                FileListController controller = (FileListController) frag.getPresenter().getValue();
                controller.applySearch(query);
                return true;

            default:
                app.list.BaseFileListFragment f2 = (app.list.BaseFileListFragment) this.owner;
                HomePresenter home = (HomePresenter) f2.getPresenter().getValue();
                home.onSearchQueryChanged(query);
                return true;
        }
    }
}
