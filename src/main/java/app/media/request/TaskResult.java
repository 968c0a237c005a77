/*
 * Result event keeping the combined item list and its node map; the identity request is
 * null-checked but not stored, and the map is not.
 */
package app.media.request;

import app.usecase.Event;

import java.util.List;

import app.selnelix.DualIndexMap;
import app.selnelix.NodeMap;

import range.Checks;

public final class TaskResult
        implements Event {

    public final List allItems;
    public final DualIndexMap result;

    public TaskResult(IdentityRequestValue request, List all, NodeMap nodeMap) {
        Checks.checkNotNullParameter(request, "request");
        Checks.checkNotNullParameter(all, "all");
        this.allItems = all;
        this.result = nodeMap;
    }
}
