package app.file.request2;

import app.file.result.FileInfo;
import app.usecase.Event;
import range.Checks;

/**
 * Event carrying the probed file info; the request is checked for null but not kept.
 */
public final class PrepareResult implements Event {
    public final FileInfo fileInfo;

    public PrepareResult(ProbeRequest request, FileInfo fileInfo) {
        Checks.checkParameterIsNotNull(request, "request");
        this.fileInfo = fileInfo;
    }
}
