package events;

import java.util.List;

/**
 * Rows inserted at position.
 */
public final class ListInsertAfter implements ContentEvent {
    public final int position;
    public final List items;

    public ListInsertAfter(int position, List items) {
        this.position = position;
        this.items = items;
    }
}
