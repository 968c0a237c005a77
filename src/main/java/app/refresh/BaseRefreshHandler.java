/*
 * Observer of a load state that turns each LOADED value into list work: subclasses supply
 * refreshList and updateListItems, and listShown decides which one runs and also gates canRefresh.
 * stopLoading holds loadState at LOADING only while its updateListItems call runs, so readers such
 * as app.util.ViewFinder.getLoadState see LOADING just during that rebuild.
 */
package app.refresh;

import androidx.lifecycle.Observer;

import loading.LoadState;

/**
 * Follows the load of a list's data (the session's load state): the first time it has loaded the
 * list is built (refreshList), each later load rebuilds its rows (updateListItems). A reload asked
 * for by the user (pull to refresh, the refresh item) runs only once the list is built and while
 * no other reload runs.
 */
public abstract class BaseRefreshHandler implements Observer<Object> {

    /** IDLE, or LOADING from a reload being asked for until its rows are rebuilt. */
    public LoadState loadState = LoadState.IDLE;
    /**
     * Set only by onChanged, before refreshList runs, so a LOADED value arriving during
     * refreshList goes to updateListItems instead.
     */
    public boolean listShown;

    public abstract void refreshList();

    public abstract void updateListItems();

    /** A reload can be asked for once the list has been built. */
    public boolean canRefresh() {
        return this.listShown;
    }

    /** The reload asked for is done: the rows are rebuilt from the reloaded data. */
    public void stopLoading() {
        this.loadState = LoadState.LOADING;
        updateListItems();
        this.loadState = LoadState.IDLE;
    }

    @Override
    public void onChanged(Object state) {
        // IDLE and LOADING values are ignored, compared by identity with the enum constant.
        if (state != LoadState.LOADED) {
            return;
        }
        if (!this.listShown) {
            this.listShown = true;
            refreshList();
        } else {
            updateListItems();
        }
    }
}
