package app.file.request2;

import info.CreateInfo;
import app.usecase.Event;
import range.Checks;

/**
 * Event pairing a create request with its info; the info may be null.
 */
public final class FileCreateResult implements Event {
    public final FileCreateRequest request;
    public final CreateInfo createInfo;

    public FileCreateResult(FileCreateRequest fileCreateRequest, CreateInfo createInfo) {
        Checks.checkParameterIsNotNull(fileCreateRequest, "request");
        this.request = fileCreateRequest;
        this.createInfo = createInfo;
    }
}
