/*
 * Each hub makes its own EventBus, so posters and subscribers must use the same hub.
 */
package counterevents;

import com.dravavel.suite.event.EventBus;

/** The counter's event channel (OnTapListener's onEvent posts CountChangedEvent on it). */
public final class EventHub {
    public final EventBus channel = new EventBus();
}
