/*
 * Event that pairs a SelectionRequest with the list of files produced for it; both values pass
 * through Checks.checkParameter before they are stored.
 */
package app.file.request2;

import app.usecase.Event;
import java.util.List;
import range.Checks;

public final class SelectionResult implements Event {

    public final SelectionRequest request;
    public final List files;

    public SelectionResult(SelectionRequest selectionRequest, List list) {
        Checks.checkParameter(selectionRequest, "request");
        Checks.checkParameter(list, "files");
        this.request = selectionRequest;
        this.files = list;
    }
}
