package app.file.model;

import com.dravavel.suite.event.EventBus;

/**
 * Two emitters created with the instance and never replaced.
 */
public final class EventPair {
   public final EventBus eventFirst = new EventBus();
   public final EventBus eventSecond = new EventBus();

   /** eventFirst (the storage selections), as the FILE tab subscribes to its tasks' events. */
   public final EventBus getEvents() {
      return eventFirst;
   }
}
