/*
 * Event that answers a ContextFileRequest with an AudioInfo; the request must be non-null, while
 * the AudioInfo is stored without a check and may be null.
 */
package app.file.request2;

import filemeta.AudioInfo;
import app.usecase.Event;
import range.Checks;

public final class ContextFileResponse implements Event {

    public final ContextFileRequest request;

    public final AudioInfo source;

    public ContextFileResponse(ContextFileRequest contextFileRequest, AudioInfo contextFileResult) {
        Checks.checkNotNullParameter(contextFileRequest, "request");
        this.request = contextFileRequest;
        this.source = contextFileResult;
    }
}
