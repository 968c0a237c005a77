/*
 * Static step that writes LOADING into a load-state LiveData.
 */
package support;

import androidx.lifecycle.MutableLiveData;

import loading.LoadState;

/** Steps of a repository's load state (NOT_LOADED, LOADING, LOADED). */
public final class LoadStates {
    private LoadStates() {
    }

    /** The load has started. */
    public static void markLoading(MutableLiveData loadState) {
        // setValue must run on the main thread, and it reaches active observers at once.
        loadState.setValue(LoadState.LOADING);
    }
}
