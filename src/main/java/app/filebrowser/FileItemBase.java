/*
 * Base for home list entries that hold a layout mode, which starts as FOLDER_LIST.
 */
package app.filebrowser;

import app.list.ListItem;

public abstract class FileItemBase implements ListItem {
    public LayoutMode viewState;

    public FileItemBase() {
        viewState = LayoutMode.FOLDER_LIST;
    }
}
