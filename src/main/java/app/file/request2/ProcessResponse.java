/*
 * Event that ProcessUseCase creates before copying; the request is only null-checked, and progress
 * and result are public fields left for later assignment.
 */
package app.file.request2;

import media.result.CopyResult;
import app.timing.TimeSpan;
import app.usecase.Event;
import range.Checks;

public final class ProcessResponse implements Event {

    public CopyResult result;

    public TimeSpan progress;

    public ProcessResponse(ProcessRequest request) {
        Checks.checkNotNullParameter(request, "request");
    }
}
