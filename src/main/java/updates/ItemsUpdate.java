/*
 * Carries the two lists of one update side by side. Both references are stored as given, so later
 * changes to either list show through.
 */
package updates;

import java.util.ArrayList;
import java.util.List;

/**
 * New rows for the storage list (TaskDispatcher's case 10): its entries and the items the list's
 * adapter shows.
 */
public final class ItemsUpdate {
    public final List entries;
    public final ArrayList items;

    public ItemsUpdate(List entries, ArrayList items) {
        this.entries = entries;
        this.items = items;
    }
}
