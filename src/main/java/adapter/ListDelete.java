/*
 * Row-removal event whose final fields give the position the row left and the item it held.
 */
package adapter;

/** One row, item, was removed from position. */
public final class ListDelete extends ContentEvent {
    public final int position;
    public final Object item;

    public ListDelete(int position, Object item) {
        this.position = position;
        this.item = item;
    }
}
