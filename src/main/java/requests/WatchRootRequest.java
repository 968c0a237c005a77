/*
 * Named request type that only passes the StorageRootInfo to FolderNodeRequest, which holds all of
 * its behaviour.
 */
package requests;

import app.file.request2.FolderNodeRequest;
import app.storage.StorageRootInfo;

/** The size scan of a whole storage root the folder presenter starts (StorageTaskRunner type 5). */
public final class WatchRootRequest extends FolderNodeRequest {
    public WatchRootRequest(StorageRootInfo root) {
        super(root);
    }
}
