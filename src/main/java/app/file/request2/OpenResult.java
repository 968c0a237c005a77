/*
 * Event carrying the FileRequest it answers; a null request is rejected.
 */
package app.file.request2;

import app.usecase.Event;
import range.Checks;

public class OpenResult implements Event {
    public final FileRequest request;

    public OpenResult(FileRequest request) {
        Checks.checkParameterIsNotNull(request, "request");
        this.request = request;
    }
}
