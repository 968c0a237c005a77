/*
 * Batch of EntryCache updates for one folder request. folderInfos gathers caches whose size
 * changed, and entries gathers caches that finished. FileTreeNode fills and posts it.
 */
package app.file.request2;

import filemeta.EntryCache;
import java.util.ArrayList;
import range.Checks;

public final class FolderState extends BaseFolderResult {
    public final ArrayList<EntryCache> folderInfos = new ArrayList<>();
    public final ArrayList<EntryCache> entries = new ArrayList<>();

    public FolderState(FolderNodeRequest folderNodeRequest) {
        super(folderNodeRequest);
        Checks.checkParameterIsNotNull(folderNodeRequest, "request");
    }
}
