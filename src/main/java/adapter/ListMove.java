/*
 * Event for rows changed in place, with an optional ListPayload to narrow the redraw.
 */
package adapter;

import java.util.List;

/**
 * The rows items, from position on, changed in place; with a payload only its fields are
 * redrawn. Built from a list alone it covers the whole list from row 0.
 */
public final class ListMove extends ContentEvent {
    public final List items;
    public final int position;
    public final ListPayload payload;

    public ListMove(List items, int position, ListPayload payload) {
        this.items = items;
        this.position = position;
        this.payload = payload;
    }

    public ListMove(List items) {
        // Position 0 and no payload, so every row of the list is redrawn in full.
        this(items, 0, null);
    }
}
