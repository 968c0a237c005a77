package app.file.model;

import com.dravavel.suite.event.EventEmitter;

/**
 * Holds a single emitter created with the instance.
 */
public final class EventHolder {
   public final EventEmitter event = new EventEmitter();
}
