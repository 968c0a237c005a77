/*
 * Event holding the DeleteResult from PrepareFileUseCase. The ProbeRequest is null-checked but not
 * stored.
 */
package app.file.request2;

import media.result.DeleteResult;
import app.usecase.Event;
import range.Checks;

public final class PrepareResult implements Event {
    public final DeleteResult fileInfo;

    public PrepareResult(ProbeRequest request, DeleteResult fileInfo) {
        Checks.checkParameterIsNotNull(request, "request");
        this.fileInfo = fileInfo;
    }
}
