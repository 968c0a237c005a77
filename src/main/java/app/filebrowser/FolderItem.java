/*
 * Root folder entry of the home list, built from a name and a path. Its items collect matching
 * files, and its node gives it a directory backed by that path.
 */
package app.filebrowser;

import range.Checks;
import viewer.EnumErrorFactory;

import java.util.ArrayList;

public final class FolderItem extends FileItemBase {
    public final String name;
    public final String path;
    public final ArrayList items;
    public final FolderNode node;
    public String filterText;

    public final void setViewMode(app.grid.LayoutMode viewMode) {
        Checks.checkNotNullParameter(viewMode, "viewMode");
        EnumErrorFactory descriptor = app.grid.LayoutMode.DESCRIPTOR;
        LayoutMode layoutMode;
        // Unlike FileItem, both modes map to the compact folder layouts.
        if (Checks.areEqual(viewMode, app.grid.LayoutMode.LIST_VIEW)) {
            layoutMode = LayoutMode.FOLDER_LIST_COMPACT;
        } else {
            if (!Checks.areEqual(viewMode, app.grid.LayoutMode.GRID_VIEW)) {
                throw descriptor.unexpectedValue();
            }

            layoutMode = LayoutMode.FOLDER_GRID_COMPACT;
        }

        this.viewState = layoutMode;
    }

    public FolderItem(String name, String path) {
        super();
        this.name = name;
        this.path = path;
        // Starts empty; FileEventListener adds filtered files here and reports the folder once a
        // rebuild places it in the display list.
        this.items = new ArrayList();
        this.node = new FolderNode(path);
    }

}
