/*
 * Event from ScanFolderUseCase holding a DefaultDestinationResult and a TimeSpan kept by
 * reference. progress is null on the result that execute returns.
 */
package app.file.request2;

import media.result.DefaultDestinationResult;
import app.timing.TimeSpan;
import app.usecase.Event;
import range.Checks;

public final class FolderScanResult implements Event {
    public final DefaultDestinationResult folderInfo;
    public final TimeSpan progress;

    public FolderScanResult(FolderScanRequest request, DefaultDestinationResult folderInfo, TimeSpan progress) {
        Checks.checkParameterIsNotNull(request, "request");
        this.folderInfo = folderInfo;
        this.progress = progress;
    }
}
