/*
 * An Observer whose fixed kind decides how a change affects the ViewerPresenter. Kinds 0 and 1
 * reveal the pending file while the folder presenter is refreshing, and kind 0 then syncs the
 * search query if the open folder matches. Every other kind updates whether refresh is enabled.
 */
package app.filebrowser2;

import androidx.lifecycle.Observer;

public final class ObserverRouter implements Observer {

    public final int kind;

    public final ViewerPresenter owner;

    public ObserverRouter(ViewerPresenter viewerPresenter, int i) {
        this.kind = i;
        this.owner = viewerPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        ViewerPresenter owner = this.owner;
        switch (i) {
            case 0:
                FilePresenter presenter = (FilePresenter) owner.mvp.fragment.getViewModel();
                if (presenter.isRefreshing) {
                    owner.revealPendingFile();
                }
                if (owner.isCurrentFolderMatched()) {
                    // The query is read from the view model of mvp.presenter's fragment.
                    String query = owner.mvp.presenter.fragment.getViewModel().query;
                    owner.setSearchQuery(query);
                    return;
                }
                return;
            case 1:
                FilePresenter filePresenter = (FilePresenter) owner.mvp.fragment.getViewModel();
                if (filePresenter.isRefreshing) {
                    owner.revealPendingFile();
                    return;
                }
                return;
            case 2:
                owner.updateRefreshEnabled();
                return;
            default:
                owner.updateRefreshEnabled();
        }
    }
}
