/*
 * Holds five separate EventBus instances, one per kind of category event. Each is created with the
 * hub and is never replaced.
 */
package app.model;

import com.dravavel.suite.event.EventBus;

public final class EventHub {
    public final EventBus categoryBus = new EventBus();
    public final EventBus itemBus = new EventBus();
    public final EventBus optionBus = new EventBus();
    public final EventBus folderBus = new EventBus();
    public final EventBus addBus = new EventBus();
}
