/*
 * EventBus calls onEvent on the main thread with the posted object unchanged.
 */
package com.dravavel.suite.event;

/** Receives the events posted to an EventBus it is subscribed to. */
public interface EventListener {
    void onEvent(Object event);
}
