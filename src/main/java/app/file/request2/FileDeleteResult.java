package app.file.request2;

import app.file.result.FileNameInfo;
import app.usecase.Event;
import range.Checks;

/**
 * Event carrying the created file info; the request is checked but not kept.
 */
public final class FileDeleteResult implements Event {
    public final FileNameInfo deleteInfo;

    public FileDeleteResult(FileDeleteRequest fileDeleteRequest, FileNameInfo deleteInfo) {
        Checks.checkParameterIsNotNull(fileDeleteRequest, "request");
        this.deleteInfo = deleteInfo;
    }
}
