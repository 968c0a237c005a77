package app.injection;

import app.model.EventHub;
import app.file.model.EventPair;
import app.file.model.FileEvents;
import kotlin.Lazy;
import range.Checks;

/** Lazy container for app-scoped event hubs. */
public final class AppEvents {
    /**
     * Nothing is created until a getter or field reads getValue. The casts in the getters must
     * match the LazyModuleFactory kinds.
     */
    public final Lazy eventHub = Checks.lazy(LazyModuleFactory.EVENT_HUB);
    public final Lazy fileEvents = Checks.lazy(LazyModuleFactory.FILE_EVENTS);
    public final Lazy eventHolder = Checks.lazy(LazyModuleFactory.EVENT_HOLDER);
    public final Lazy eventPair = Checks.lazy(LazyModuleFactory.EVENT_PAIR);
    public final Lazy eventsHub = Checks.lazy(LazyModuleFactory.EVENTS_HUB);
    public final Lazy settingsEvents = Checks.lazy(LazyModuleFactory.SETTINGS_EVENTS);
    public final Lazy eventChannels = Checks.lazy(LazyModuleFactory.EVENT_CHANNELS);
    /**
     * Read directly by other factories through getServices().sharedStore, which has no getter.
     */
    public final Lazy sharedStore = Checks.lazy(LazyModuleFactory.SHARED_STORE);
    /** The media library's change events, read through getChannels. */
    public final Lazy mediaChannels = Checks.lazy(MediaChannels::new);
    /** The delete and transfer buses, read through getBus. */
    public final Lazy fileBus = Checks.lazy(FileBus::new);
    /** The permission results (IdWrapper): FileNotifier posts them, MainActivity's hook listener receives them. */
    public final Lazy hooks = Checks.lazy(app.events.EventHub::new);
    public AppEvents() {
    }

    public final EventHub getEventHub() {
        return (EventHub) this.eventHub.getValue();
    }

    public final FileEvents getFileEvents() {
        return (FileEvents) this.fileEvents.getValue();
    }

    public final MediaChannels getChannels() {
        return (MediaChannels) this.mediaChannels.getValue();
    }

    /** The file-operation events (FileEvents). */
    public final FileEvents getEvents() {
        return getFileEvents();
    }

    /** The media library's change events (getChannels), as the home folder lists read them. */
    public final MediaChannels getEventGroup() {
        return getChannels();
    }

    /** The file-operation buses (getBus), as the home folder lists read the delete bus. */
    public final FileBus getFilterGroup() {
        return getBus();
    }

    public final FileBus getBus() {
        return (FileBus) this.fileBus.getValue();
    }

    public final EventPair getEventPair() {
        return (EventPair) this.eventPair.getValue();
    }
}
