/*
 * Keeps a list of actions tied to lifecycle owners and calls togglePlay on each one when
 * refreshed. Each action is removed once its owner reaches ON_DESTROY.
 */
package playercache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import actions.Action;

/**
 * The viewer's tap switch: a tap on a page outside fullscreen refreshes it, and every action
 * registered for a live owner toggles (the presenter's play/pause action turns fullscreen on or
 * off). An action goes when its owner is destroyed.
 */
public final class PlayerCache {
    private final List<Action> listeners = new ArrayList<>();

    public void addListener(LifecycleOwner owner, Action listener) {
        // A destroyed owner would never send ON_DESTROY again, so its action would stay in the
        // list forever; it is skipped instead.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        listeners.add(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // remove drops one occurrence, so an action added twice needs two destroy events
                // to go.
                listeners.remove(listener);
            }
        });
    }

    public void refresh() {
        // Iterating a copy lets a toggle add or remove listeners without a
        // ConcurrentModificationException.
        for (Action listener : new ArrayList<>(listeners)) {
            listener.togglePlay();
        }
    }
}
