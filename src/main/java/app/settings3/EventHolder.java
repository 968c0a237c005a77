package app.settings3;

import com.dravavel.suite.event.EventDispatcher;

/**
 * Each holder owns its own dispatcher, and subscribers on one holder never see another's events.
 */
public final class EventHolder {
    public final EventDispatcher eventBus = new EventDispatcher();
}
