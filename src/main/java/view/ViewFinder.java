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
}
