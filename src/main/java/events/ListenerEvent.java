/*
 * A single-method callback, so a lambda can serve as an event.
 */
package events;

/** An event handed to each listener in turn: invoke applies it to one listener, the target. */
public interface ListenerEvent {
    void invoke(Object target);
}
