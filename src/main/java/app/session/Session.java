/*
 * Ties a category to its load flow, its CacheViewModel and a separate permission-wait state.
 * startLoading, finishLoading, cancel and clear move the flow's load state between IDLE, LOADING
 * and LOADED, while the filled flag records whether the caches hold a finished load; cancel leaves
 * both flag and caches alone, clear resets both.
 */
package app.session;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.constants.Slot;
import app.flow.Flow;
import app.state2.CacheViewModel;
import loading.LoadState;

/**
 * One media library (images, audio, files or videos; SyncController): its load (flow), the
 * caches its load fills, and whether it waits for a permission (state).
 */
public final class Session implements app.folders.FolderManager {
    public final Slot category;
    public final Flow flow = new Flow();
    public final CacheViewModel cache;
    /**
     * Holds SessionState values, starting at IDLE; it changes independently of the flow's load
     * state.
     */
    public final MutableLiveData state = new MutableLiveData(SessionState.IDLE);

    public Session(Slot category) {
        this.category = category;
        this.cache = new CacheViewModel(category);
    }

    /** The library's caches, which also name its category in the category events. */
    public final CacheViewModel getCategory() {
        return cache;
    }

    public final CacheViewModel getCache() {
        return cache;
    }

    public final MutableLiveData getState() {
        return state;
    }

    /** The load state as it changes (IDLE, LOADING, LOADED), as the home folder lists follow it. */
    public final LiveData<LoadState> observeFolders() {
        return flow.state;
    }

    public final LoadState getLoadState() {
        return flow.getLoadState();
    }

    /** True once a load filled the caches, until clear: through a reload too, whose result replaces them. */
    private volatile boolean filled;

    public final boolean isLoaded() {
        return filled;
    }

    public final void startLoading() {
        flow.setLoadState(LoadState.LOADING);
    }

    /** The caches are filled. */
    public final void finishLoading() {
        // Set before LOADED is published, so an observer reacting to LOADED already sees isLoaded
        // return true.
        filled = true;
        flow.setLoadState(LoadState.LOADED);
    }

    /** Drops the load so it can start again (state back to IDLE); the caches stay until reloaded. */
    public final void cancel() {
        flow.setLoadState(LoadState.IDLE);
    }

    /** Empties the caches and puts the load back to IDLE. */
    public final void clear() {
        cache.clearCaches();
        // Reset before IDLE is published, for the same reason as in finishLoading.
        filled = false;
        flow.setLoadState(LoadState.IDLE);
    }
}
