/*
 * Event pairing a FileCreateRequest with its Metadata. The request must be non-null, but
 * createInfo is not checked and may be null.
 */
package app.file.request2;

import filemeta.Metadata;
import app.usecase.Event;
import range.Checks;

public final class FileCreateResult implements Event {
    public final FileCreateRequest request;
    public final Metadata createInfo;

    public FileCreateResult(FileCreateRequest fileCreateRequest, Metadata createInfo) {
        Checks.checkParameterIsNotNull(fileCreateRequest, "request");
        this.request = fileCreateRequest;
        this.createInfo = createInfo;
    }
}
