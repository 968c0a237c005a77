/*
 * Keeps the listener it was built with in a final field that never changes.
 */
package com.dravavel.suite.event;

/** Holds one subscribed listener; LifecycleBoundObserver adds the owner's lifecycle to it. */
public class ObserverWrapper {
    public final EventListener observer;

    public ObserverWrapper(EventListener observer) {
        this.observer = observer;
    }
}
