/*
 * Holds a single EventBus, created with the holder and never reassigned.
 */
package app.file.model;

import com.dravavel.suite.event.EventBus;

public final class EventHolder {
   public final EventBus event = new EventBus();
}
