/*
 * Gates a screen's build on a set of load states. watch() collects each Controller's primary
 * LiveData, register() observes them all through watcher, and onLoaded() acts only when every
 * collected state reads LOADED. The first such pass calls execute() and sets executed, and later
 * passes call onComplete(). After either call, state becomes LOADED, and reset() puts it back to
 * IDLE, so isReady() stays false until the next complete pass. Call watch() for every source
 * before register(), because register() observes only what sources already holds.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.file2.ChangeHandler;
import kotlin.Lazy;
import loading.LoadState;
import store.Controller;

/**
 * A screen's loading step (ContentTask's base): it watches the holders a listing is built from,
 * follows their load states for a lifecycle owner, and runs execute() the first time all of them
 * have LOADED, then onComplete() each later time they all LOADED again (a reload finished). Its own
 * state is LOADED from then on until reset(), which makes isReady() gate the next refresh.
 */
public abstract class LoaderTask {
    /** The load states followed (a counted holder's primary data). */
    public final ArrayList<LiveData> sources = new ArrayList<>();
    /** Kind 17: calls onLoaded when a followed state turns LOADED. */
    public final ChangeHandler watcher = new ChangeHandler(17, this);
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    /** Set once execute() has run. */
    public boolean executed;

    /** Builds the screen from the loaded holders (first load). */
    public abstract void execute();

    /** Applies a finished reload. */
    public abstract void onComplete();

    /**
     * Adds a holder whose load state gates the task: a counted holder (directly or behind a Lazy).
     * Any other value carries no load state and does not hold the task back.
     */
    public final void watch(Object source) {
        // A Lazy is resolved here, so watch() forces a lazily built holder into existence.
        Object holder = source instanceof Lazy ? ((Lazy) source).getValue() : source;
        if (holder instanceof Controller) {
            sources.add(((Controller) holder).getPrimaryData());
        }
    }

    /** Follows every watched state while owner is alive; runs at once when all have loaded. */
    public final void register(LifecycleOwner owner) {
        // Only the first load shows LOADING. Once the task has executed, a reload leaves state as
        // it is until the next completed pass.
        if (!executed) {
            state.setValue(LoadState.LOADING);
        }
        for (LiveData source : sources) {
            source.observe(owner, watcher);
        }
        // With nothing to wait on, the task runs at once instead of waiting for an event that
        // never comes.
        if (sources.isEmpty()) {
            onLoaded();
        }
    }

    /** One followed state turned LOADED: runs the task once all of them have. */
    public final void onLoaded() {
        for (LiveData source : sources) {
            // Every source is checked, not just the one that changed. For example, with one source
            // at LOADED and another at LOADING, the event returns here, and the task runs only
            // when the second source reaches LOADED.
            if (source.getValue() != LoadState.LOADED) {
                return;
            }
        }
        if (executed) {
            onComplete();
        } else {
            executed = true;
            execute();
        }
        state.setValue(LoadState.LOADED);
    }

    public final LoadState getState() {
        LoadState value = state.getValue();
        return value == null ? LoadState.IDLE : value;
    }

    /** True once all watched holders have loaded and the task ran, until reset(). */
    public final boolean isReady() {
        return getState() == LoadState.LOADED;
    }

    /** True once the screen has been built (execute ran). */
    public final boolean isActive() {
        return executed;
    }

    /** Back to not ready until the next completed load. */
    public final void reset() {
        state.setValue(LoadState.IDLE);
    }
}
