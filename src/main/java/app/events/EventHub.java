package app.events;

import androidx.lifecycle.LifecycleOwner;

import com.dravavel.suite.event.EventBus;
import com.dravavel.suite.event.EventListener;

/**
 * Exposes a single EventBus instance per hub, created once with the hub.
 */
public final class EventHub {
    public final EventBus events = new EventBus();

    /** Delivers the hub's events to the listener while the owner is alive. */
    public final void register(LifecycleOwner owner, EventListener listener) {
        events.subscribe(owner, listener);
    }
}
