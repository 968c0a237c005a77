/*
 * Groups the event buses that report changes to the media library's caches. Seven buses are
 * created; the five list-named fields point at the same objects, so a post on folderAdded also
 * reaches every headerEvents subscriber.
 */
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
    /**
     * sizes and sizeHolders have no list-named alias.
     */
    public final EventBus sizeHolders = new EventBus();

    /*
     * The buses under the names the home folder lists (HomePresenter.observeData, through
     * AppEvents.getEventGroup) subscribe their FileEventListener kinds to: a new folder (kind 5),
     * a known folder's new items (4), new items (3), a folder removed (2), an item removed (1).
     */
    public final EventBus headerEvents = folderAdded;
    public final EventBus emptyEvents = folderItemsAdded;
    public final EventBus footerEvents = itemsAdded;
    public final EventBus searchEvents = folderRemoved;
    public final EventBus sortEvents = itemRemoved;
}
