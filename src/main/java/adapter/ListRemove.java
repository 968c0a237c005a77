/*
 * Single-row change event holding the item, its position, and a payload that is null when the
 * whole row is redrawn.
 */
package adapter;

/**
 * One row, item at position, changed in place: despite the name the row stays and is redrawn,
 * only the fields in payload when there is one.
 */
public class ListRemove extends ContentEvent {
    public final Object item;
    public final int position;
    public final ListPayload payload;

    public ListRemove(Object item, int position, ListPayload payload) {
        this.item = item;
        this.position = position;
        this.payload = payload;
    }
}
