package app.file.request2;

import app.file.result.ZipResult;
import app.usecase.Event;
import range.Checks;

/**
 * Holds only the zip outcome; the request is checked non-null but not kept.
 */
public final class ZipResponse implements Event {

    public final ZipResult outcome;

    public ZipResponse(ZipRequest request, ZipResult zipResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = zipResult;
    }
}
