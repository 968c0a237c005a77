package events;

import java.util.List;

/**
 * A whole new list of rows.
 */
public final class ListReplace implements ContentEvent {
    public final List items;

    public ListReplace(List items) {
        this.items = items;
    }
}
