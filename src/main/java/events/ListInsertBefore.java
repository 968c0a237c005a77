package events;

import java.util.List;

/**
 * Rows removed at position.
 */
public final class ListInsertBefore implements ContentEvent {
    public final int position;
    public final List items;

    public ListInsertBefore(int position, List items) {
        this.position = position;
        this.items = items;
    }
}
