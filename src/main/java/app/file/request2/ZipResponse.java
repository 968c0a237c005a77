/*
 * Event carrying a CompressResult; the request must be non-null but is not stored, and the result
 * may be null.
 */
package app.file.request2;

import media.result.CompressResult;
import app.usecase.Event;
import range.Checks;

public final class ZipResponse implements Event {

    public final CompressResult outcome;

    public ZipResponse(ZipRequest request, CompressResult zipResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = zipResult;
    }
}
