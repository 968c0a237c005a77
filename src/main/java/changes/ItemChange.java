/*
 * Gives a ListRemove its own type; the constructor passes the item, position and payload through
 * unchanged.
 */
package changes;

import adapter.ListPayload;
import adapter.ListRemove;

/** A row of the folder list to redraw at its position (the adapter's update), as the folder presenter names it. */
public final class ItemChange extends ListRemove {
    public ItemChange(Object item, int position, ListPayload payload) {
        super(item, position, payload);
    }
}
