package events;

/**
 * One row to redraw at position, with an optional payload.
 */
public final class ListRemove implements ContentEvent {
    public final Object item;
    public final int position;
    public final ListPayload payload;

    public ListRemove(Object item, int position, ListPayload payload) {
        this.item = item;
        this.position = position;
        this.payload = payload;
    }
}
