/*
 * Keeps listeners in a map guarded by its own lock and delivers each posted object on the main
 * thread to a copy of the keys taken at that moment. Map changes happen at once on the calling
 * thread, while lifecycle observer adds and removals are moved to the main thread.
 */
package com.dravavel.suite.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A live event: each posted event goes, on the main thread, to the listeners subscribed at that
 * moment. Nothing is kept for later subscribers. A listener bound to an owner is dropped when the
 * owner is destroyed (see LifecycleBoundObserver); pause and stop keep it.
 */
public final class EventBus {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Insertion order here is delivery order: listeners hear an event in the order they
     * subscribed.
     */
    private final Map<EventListener, LifecycleBoundObserver> observers = new LinkedHashMap<>();

    /** Subscribes listener for as long as owner lives; a null owner keeps it until removeObserver. */
    public final void subscribe(LifecycleOwner owner, EventListener listener) {
        synchronized (observers) {
            // A second subscribe of the same listener is ignored, even with a different owner.
            if (observers.containsKey(listener)) {
                return;
            }
            LifecycleBoundObserver bound = new LifecycleBoundObserver(this, owner, listener);
            observers.put(listener, bound);
            if (owner != null) {
                // Lifecycle observers must be added on the main thread, so a call from another
                // thread posts the add.
                onMain(() -> owner.getLifecycle().addObserver(bound));
            }
        }
    }

    /** subscribe, as the home folder lists subscribe their listeners. */
    public final void observe(LifecycleOwner owner, EventListener listener) {
        subscribe(owner, listener);
    }

    public final void removeObserver(EventListener listener) {
        LifecycleBoundObserver bound;
        synchronized (observers) {
            bound = observers.remove(listener);
        }
        if (bound != null && bound.getLifecycleOwner() != null) {
            onMain(() -> bound.getLifecycleOwner().getLifecycle().removeObserver(bound));
        }
    }

    /** Delivers event to bus's current listeners on the main thread. */
    public static void post(EventBus bus, Object event) {
        bus.onMain(() -> bus.deliver(event));
    }

    private void deliver(Object event) {
        List<EventListener> targets;
        synchronized (observers) {
            // The copy lets listeners subscribe or unsubscribe during delivery without disturbing
            // the loop.
            targets = new ArrayList<>(observers.keySet());
        }
        for (EventListener listener : targets) {
            boolean stillSubscribed;
            synchronized (observers) {
                // A listener removed by an earlier listener in the same delivery is skipped.
                stillSubscribed = observers.containsKey(listener);
            }
            if (stillSubscribed) {
                listener.onEvent(event);
            }
        }
    }

    private void onMain(Runnable action) {
        // On the main thread the action runs at once, so a post from there delivers before
        // returning.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
