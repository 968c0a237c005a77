/*
 * Holds the list of a row's changed parts.
 */
package adapter;

import java.util.Arrays;
import java.util.List;

/** Which parts of a row changed (PayloadChange values), so a holder rebinds only those. */
public final class ListPayload {
    public final List changes;

    public ListPayload(List changes) {
        this.changes = changes;
    }

    public ListPayload(Object[] changes) {
        // Arrays.asList wraps the array without copying it, so the list is fixed-size and shares
        // the array's elements.
        this(Arrays.asList(changes));
    }
}
