/*
 * Event pairing a FileInfoRequest with its ChildHelper. Both must be non-null, so a result cannot
 * be built without info.
 */
package app.file.request2;

import filemeta.ChildHelper;
import app.usecase.Event;
import range.Checks;

public final class FileInfoResult implements Event {
    public final FileInfoRequest request;
    public final ChildHelper fileInfo;

    public FileInfoResult(FileInfoRequest request, ChildHelper fileInfo) {
        Checks.checkParameterIsNotNull(request, "request");
        Checks.checkParameterIsNotNull(fileInfo, "fileInfo");
        this.request = request;
        this.fileInfo = fileInfo;
    }
}
