/*
 * Event that carries the FolderNodeRequest it answers; FolderState extends it, and a null request
 * is rejected.
 */
package app.file.request2;

import app.usecase.Event;
import range.Checks;

public class BaseFolderResult implements Event {
    public final FolderNodeRequest request;

    public BaseFolderResult(FolderNodeRequest folderNodeRequest) {
        Checks.checkParameterIsNotNull(folderNodeRequest, "request");
        this.request = folderNodeRequest;
    }
}
