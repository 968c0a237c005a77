/*
 * Static hooks: one reads a store.Controller's load state with a default, the other registers a
 * back callback tied to a lifecycle.
 */
package support;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import loading.LoadState;
import store.Controller;

/**
 * The FILE tab controller's small hooks: a task holder's current load state, and a back-press
 * callback bound to a lifecycle (activity-ktx's addCallback).
 */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** The state in the holder's primary data; NOT_LOADED until one is set. */
    public static LoadState getState(Controller holder) {
        Object value = holder.getPrimaryData().getValue();
        // A null value and a value that is not a LoadState both read as NOT_LOADED, so this never
        // returns null.
        return value instanceof LoadState ? (LoadState) value : LoadState.NOT_LOADED;
    }

    /** Adds an enabled back callback that lives as long as owner; onBackPressed runs on each back press. */
    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1 onBackPressed) {
        // The callback starts enabled and is removed when owner is destroyed; it receives back
        // presses only while owner is at least STARTED.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }
}
