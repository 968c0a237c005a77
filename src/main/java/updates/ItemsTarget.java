/*
 * Names the StorageComponent an update is meant for. The reference is fixed at construction.
 */
package updates;

import storagelist.StorageComponent;

/** The storage page an {@link ItemsUpdate} goes to (TaskDispatcher's case 10 reads its fragment). */
public final class ItemsTarget {
    public final StorageComponent owner;

    public ItemsTarget(StorageComponent owner) {
        this.owner = owner;
    }
}
