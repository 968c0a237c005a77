/*
 * Event for a block of inserted rows: position is where the first new row lands, and items are the
 * rows in order.
 */
package adapter;

import java.util.List;

/** The rows items were inserted starting at position. */
public class ListInsertAfter extends ContentEvent {
    public final int position;
    public final List items;

    public ListInsertAfter(int position, List items) {
        this.position = position;
        this.items = items;
    }
}
