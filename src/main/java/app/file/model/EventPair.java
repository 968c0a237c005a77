package app.file.model;

import com.dravavel.suite.event.EventEmitter;

/**
 * Two emitters created with the instance and never replaced.
 */
public final class EventPair {
   public final EventEmitter eventFirst = new EventEmitter();
   public final EventEmitter eventSecond = new EventEmitter();
}
