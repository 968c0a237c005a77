/*
 * Event holding the NewEmptyFileResult that CreateFileUseCase returns. The request passed in is
 * null-checked but not stored.
 */
package app.file.request2;

import media.result.NewEmptyFileResult;
import app.usecase.Event;
import range.Checks;

public final class FileDeleteResult implements Event {
    public final NewEmptyFileResult deleteInfo;

    public FileDeleteResult(FileDeleteRequest fileDeleteRequest, NewEmptyFileResult deleteInfo) {
        Checks.checkParameterIsNotNull(fileDeleteRequest, "request");
        this.deleteInfo = deleteInfo;
    }
}
