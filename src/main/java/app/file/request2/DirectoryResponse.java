/*
 * Event holding a DirectoryRequest and the Link it produced; only the request is null-checked, so
 * outcome can be null.
 */
package app.file.request2;

import filemeta.Link;
import app.usecase.Event;
import range.Checks;

public final class DirectoryResponse implements Event {

    public final DirectoryRequest request;

    public final Link outcome;

    public DirectoryResponse(DirectoryRequest request, Link directoryResult) {
        Checks.checkNotNullParameter(request, "request");
        this.request = request;
        this.outcome = directoryResult;
    }
}
