/*
 * Wraps the all-files access holder and exposes its lazily built state and its current screen
 * state.
 */
package permissions;

import app.state3.ScreenState;
import app.state3.StateHolder;

import kotlin.Lazy;

/**
 * The all-files access request as the FILE tab's permission button (ClickDispatcher kind 2) reads
 * and sets it: the access holder's request state, LOADING while the system settings screen is open.
 */
public final class AccessStore {
    public final Lazy lazyState;
    private final StateHolder holder;

    /**
     * Package-private: PermissionManager.getStore builds a new wrapper on each call, always over
     * the same holder.
     */
    AccessStore(StateHolder holder) {
        this.holder = holder;
        // This is the holder's own Lazy object, so the store and the holder see one state.
        this.lazyState = holder.lazyState;
    }

    /** The request state, DEFAULT until asked. */
    public ScreenState getCurrentState() {
        return holder.getScreen();
    }
}
