/*
 * Immutable carrier of the chosen storage root, set once in the constructor.
 */
package app.player.events;

import app.storage.StorageRootInfo;

/**
 * A storage chosen elsewhere (the ALL tab) for the FILE tab to open.
 */
public final class StorageSelectedEvent {
    public final StorageRootInfo storage;

    public StorageSelectedEvent(StorageRootInfo storage) {
        this.storage = storage;
    }
}
