/*
 * Owns a single EventBus, created with the holder and exposed through a final public field.
 */
package app.settings3;

import com.dravavel.suite.event.EventBus;

public final class EventHolder {
    public final EventBus eventBus = new EventBus();
}
