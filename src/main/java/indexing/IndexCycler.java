/*
 * current indexes values with the public index that callers advance, so index must stay below
 * values.length or the read throws.
 */
package indexing;

/**
 * Steps round four values: TaskDispatcher's case 8 moves {@code index} on (back to 0 after 3) and
 * hands {@link #current()} to its callback.
 */
public final class IndexCycler {
    public final Object[] values;
    public int index;

    public IndexCycler(Object[] values) {
        this.values = values;
    }

    /** The value at the current index. */
    public Object current() {
        return values[index];
    }
}
