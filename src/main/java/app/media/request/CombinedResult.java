/*
 * Event pairing a combined request's entries with a metadata map. Only the request is
 * null-checked, and it is not stored; entries may be null.
 */
package app.media.request;

import app.selnelix.DualIndexMap;
import app.selnelix.NodeMap;
import app.usecase.Event;
import range.Checks;

import java.util.ArrayList;
import java.util.List;

public final class CombinedResult implements Event {

    public final List items;
    public final DualIndexMap metadata;

    public CombinedResult(CombinedRequest request, ArrayList entries, NodeMap metadata) {
        Checks.checkParameterIsNotNull(request, "request");
        this.items = entries;
        this.metadata = metadata;
    }
}
