/*
 * Adapts BaseRefreshHandler's hooks to the names the presenter uses: refreshList calls
 * onLoadStart, and updateListItems calls onLoadFinish. Both are final, so subclasses implement
 * only the two abstract hooks.
 */
package app.loader;

import app.refresh.BaseRefreshHandler;

/**
 * A home folder list's load listener (HomePresenter.cloudSync): BaseRefreshHandler under the names
 * the presenter calls. It follows the folder session's load state; the first load builds the list
 * (onLoadStart), each later one rebuilds its rows (onLoadFinish).
 */
public abstract class LoadListener extends BaseRefreshHandler {

    public abstract void onLoadStart();

    public abstract void onLoadFinish();

    @Override
    public final void refreshList() {
        onLoadStart();
    }

    @Override
    public final void updateListItems() {
        onLoadFinish();
    }

    /** The list is built, so changes can be applied to it (canRefresh). */
    public final boolean isEnabled() {
        return canRefresh();
    }

    /** A reload the user asked for is done: the rows are rebuilt (stopLoading). */
    public final void start() {
        // Only forwards to stopLoading; it does not begin a new load.
        stopLoading();
    }
}
