/*
 * Event pairing a FolderRequest with its ChildCache. The constructor throws on a null request or a
 * null folderInfo.
 */
package app.file.request2;

import filemeta.ChildCache;
import app.usecase.Event;
import range.Checks;

public final class FolderInfoResult implements Event {
    public final FolderRequest request;
    public final ChildCache folderInfo;

    public FolderInfoResult(FolderRequest request, ChildCache folderInfo) {
        Checks.checkParameterIsNotNull(request, "request");
        Checks.checkParameterIsNotNull(folderInfo, "folderInfo");
        this.request = request;
        this.folderInfo = folderInfo;
    }
}
