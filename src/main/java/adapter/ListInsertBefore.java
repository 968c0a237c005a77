/*
 * Event carrying a start position and a list of rows; both are set once and never reassigned.
 */
package adapter;

import java.util.List;

/** Despite its name, the rows items were removed starting at position. */
public final class ListInsertBefore extends ContentEvent {
    public final int position;
    public final List items;

    public ListInsertBefore(int position, List items) {
        this.position = position;
        this.items = items;
    }
}
