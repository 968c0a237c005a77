package view;

import loading.LoadState;

/**
 * Load-state lookups for holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The load state of a store.Store holder. */
    public static LoadState getLoadState(store.Store store) {
        return store.createHandle();
    }

    /** Runs session once the holder is READY or LOADED, while renderer is alive. */
    public static void observe(store.Store store, render.Renderer renderer, kotlin.jvm.functions.Function0 session) {
        views.ViewFinder.bind(store, renderer, session);
    }
}
