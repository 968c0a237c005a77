/*
 * Pairs a storage root with a NodeMap created empty alongside it; both references are final, so
 * only the map's contents change.
 */
package app.state5;

import app.selnelix.NodeMap;
import app.storage.StorageRootInfo;

/**
 * One storage root's loaded nodes (StorageCounterState's helper): the file repository merges a
 * root's children into {@link #nodes}, drops deleted files from it and lists all roots' values.
 */
public final class StorageNodes {
    public final StorageRootInfo storage;
    public final NodeMap nodes = new NodeMap();

    public StorageNodes(StorageRootInfo storage) {
        this.storage = storage;
    }
}
