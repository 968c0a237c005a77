/*
 * Event posted and returned by OpenFileUseCase. The TimeSpan is kept by reference, so later writes
 * to it show in events already built and posted.
 */
package app.file.request2;

import media.result.SimpleFileResult;
import app.timing.TimeSpan;
import app.usecase.Event;
import range.Checks;

public final class FileProgressResult implements Event {
    public final SimpleFileResult fileInfoHolder;
    public final TimeSpan progress;

    public FileProgressResult(FileOpenRequest request, SimpleFileResult fileInfoHolder, TimeSpan progress) {
        Checks.checkParameterIsNotNull(request, "request");
        this.fileInfoHolder = fileInfoHolder;
        this.progress = progress;
    }
}
