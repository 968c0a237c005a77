package app.events;

import com.dravavel.suite.event.EventBus;

/**
 * Exposes a single EventBus instance per hub, created once with the hub.
 */
public final class EventHub {
    public final EventBus events = new EventBus();
}
