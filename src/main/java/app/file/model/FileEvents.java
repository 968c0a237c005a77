/*
 * Groups seven separate EventBus instances, one per field. Each is created with the object and is
 * final, so subscribers of one bus never see posts to another.
 */
package app.file.model;

import com.dravavel.suite.event.EventBus;

public final class FileEvents {
   public final EventBus event = new EventBus();
   public final EventBus copyEvent = new EventBus();
   public final EventBus renameEvent = new EventBus();
   public final EventBus scanEvent = new EventBus();
   public final EventBus toggleEvent = new EventBus();
   public final EventBus unzipEvent = new EventBus();
   public final EventBus zipEvent = new EventBus();
}
