package app.file.model;

import com.dravavel.suite.event.EventBus;

/**
 * Seven independent emitters, each created once per instance and never replaced.
 */
public final class FileEvents {
   public final EventBus eventA = new EventBus();
   public final EventBus eventB = new EventBus();
   public final EventBus eventC = new EventBus();
   public final EventBus eventD = new EventBus();
   public final EventBus eventE = new EventBus();
   public final EventBus eventF = new EventBus();
   public final EventBus eventG = new EventBus();
}
