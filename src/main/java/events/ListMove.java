package events;

import java.util.List;

/**
 * Rows changed in place from position; with a payload, only the part it names is redrawn.
 */
public final class ListMove implements ContentEvent {
    public final int position;
    public final List items;
    public final ListPayload payload;

    public ListMove(int position, List items, ListPayload payload) {
        this.position = position;
        this.items = items;
        this.payload = payload;
    }
}
