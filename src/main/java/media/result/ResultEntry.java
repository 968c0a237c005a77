/*
 * Pairs a pending delete request with the file it targets. item.file is copied at construction, so
 * a later change to the request's field does not change the entry.
 */
package media.result;

import app.file.request.DeleteRequest;
import app.files.FileNode;

/**
 * A delete waiting for the system's delete confirmation (tasks.ActionCallback keeps it when the
 * delete needs the user's consent): TaskDispatcher's case 12 and its last case collect the files'
 * uris for MediaStore.createDeleteRequest; once the user accepts, the lists drop file.
 */
public final class ResultEntry {
    public final DeleteRequest item;
    public final FileNode file;

    public ResultEntry(DeleteRequest item) {
        this.item = item;
        this.file = item.file;
    }
}
