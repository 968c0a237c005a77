package app.events;

import com.dravavel.suite.event.EventChannel;

/**
 * Exposes a single EventChannel instance per hub, created once with the hub.
 */
public final class EventHub {
    public final EventChannel events = new EventChannel();
}
