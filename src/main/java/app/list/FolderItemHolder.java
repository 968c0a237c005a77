/*
 * Renders a folder row in the compact grid layout; title, quantity, icon, click and payload
 * handling all come unchanged from TitledItemHolder.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.HomeComponent;
import app.filebrowser.LayoutMode;

import range.Checks;

public final class FolderItemHolder extends TitledItemHolder {
    public FolderItemHolder(RecyclerView parent, HomeComponent context) {
        super(LayoutMode.FOLDER_GRID_COMPACT, parent, context);
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
    }
}
