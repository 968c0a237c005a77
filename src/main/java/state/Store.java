/*
 * Adapter interface: implementers provide getLifecycle and observe, and the defaults map
 * store.Store's createHandle and bind onto them.
 */
package state;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * store.Store under the names app.viewstate.StateHolder uses: getLifecycle and observe.
 */
public interface Store extends store.Store {
    LoadState getLifecycle();

    void observe(Renderer renderer, Function0 sessionProvider);

    /** Read from the holder's data (getLifecycle itself asks view.ViewFinder, which lands here). */
    @Override
    default LoadState createHandle() {
        // The handle comes from views.ViewFinder.handleOf with this holder, not from calling
        // getLifecycle directly.
        return views.ViewFinder.handleOf(this);
    }

    @Override
    default void bind(Renderer renderer, Function0 session) {
        observe(renderer, session);
    }
}
