/*
 * Single-row insertion event giving the new row's position and its item; both fields are final.
 */
package adapter;

/** One row, item, was inserted at position. */
public final class ListInsert extends ContentEvent {
    public final int position;
    public final Object item;

    public ListInsert(int position, Object item) {
        this.position = position;
        this.item = item;
    }
}
