/*
 * Event that carries the entire new list in one final field.
 */
package adapter;

import java.util.List;

/** The whole list is replaced by items; the adapter swaps its list and redraws everything. */
public final class ListReplace extends ContentEvent {
    public final List items;

    public ListReplace(List items) {
        this.items = items;
    }
}
