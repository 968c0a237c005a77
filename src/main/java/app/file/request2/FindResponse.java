/*
 * Event that FindUseCase fills in place: progress is set and re-posted around the copy, and result
 * is assigned last before returning.
 */
package app.file.request2;

import media.result.CopyToStorageResult;
import app.timing.TimeSpan;
import app.usecase.Event;
import range.Checks;

public final class FindResponse implements Event {

    public final FindRequest request;

    public CopyToStorageResult result;

    public TimeSpan progress;

    public FindResponse(FindRequest request) {
        Checks.checkNotNullParameter(request, "request");
        this.request = request;
    }
}
