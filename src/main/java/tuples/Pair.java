/*
 * Keeps both values in public fields as well as passing them to StateEntry, so callers read first
 * and second directly.
 */
package tuples;

import app.core.StateEntry;

/** A pending cache entry as file2.FilePresenter names it: first the state, second the request. */
public final class Pair extends StateEntry {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
