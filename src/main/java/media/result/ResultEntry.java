package media.result;

import app.filelist.ui.FileListItem;

/**
 * A list row waiting for the system's delete confirmation: TaskDispatcher's case 12 and its last
 * case collect the rows' file uris for MediaStore.createDeleteRequest.
 */
public final class ResultEntry {
    public final FileListItem item;

    public ResultEntry(FileListItem item) {
        this.item = item;
    }
}
