/*
 * Holds two separate event buses, created fresh for each instance.
 */
package app.state;

import com.dravavel.suite.event.EventBus;

public final class EventChannels {
    public final EventBus inbox = new EventBus();
    public final EventBus outbox = new EventBus();
}
