package app.injection;

import com.dravavel.suite.event.EventBus;

/**
 * The media library's change events (AppEvents.getChannels): folders and items added to or
 * removed from a session's caches, and folder sizes read.
 */
public final class MediaChannels {
    public final EventBus folderAdded = new EventBus();
    public final EventBus folderItemsAdded = new EventBus();
    public final EventBus folderRemoved = new EventBus();
    public final EventBus itemRemoved = new EventBus();
    public final EventBus itemsAdded = new EventBus();
    public final EventBus sizes = new EventBus();
    public final EventBus sizeHolders = new EventBus();
}
