package app.file.model;

import com.dravavel.suite.event.EventEmitter;

/**
 * Seven independent emitters, each created once per instance and never replaced.
 */
public final class FileEvents {
   public final EventEmitter eventA = new EventEmitter();
   public final EventEmitter eventB = new EventEmitter();
   public final EventEmitter eventC = new EventEmitter();
   public final EventEmitter eventD = new EventEmitter();
   public final EventEmitter eventE = new EventEmitter();
   public final EventEmitter eventF = new EventEmitter();
   public final EventEmitter eventG = new EventEmitter();
}
