/*
 * Event carrying an image load's item list and metadata map. The request and the list must be
 * non-null, but the request is not stored.
 */
package app.media.request;

import app.selnelix.DualIndexMap;
import app.selnelix.NodeMap;
import app.usecase.Event;
import range.Checks;

import java.util.List;

public final class ImageResult implements Event {

    public final List items;
    public final DualIndexMap metadata;

    public ImageResult(ImageRequest request, List all, NodeMap metadata) {
        Checks.checkParameterIsNotNull(request, "request");
        Checks.checkParameterIsNotNull(all, "all");
        this.items = all;
        this.metadata = metadata;
    }
}
