package app.file.request2;

import app.file.info.DirectoryResult;
import app.usecase.Event;
import range.Checks;

/**
 * Keeps the request so the directory result can be traced back to its source.
 */
public final class DirectoryResponse implements Event {

    public final DirectoryRequest request;

    public final DirectoryResult outcome;

    public DirectoryResponse(DirectoryRequest request, DirectoryResult directoryResult) {
        Checks.checkNotNullParameter(request, "request");
        this.request = request;
        this.outcome = directoryResult;
    }
}
