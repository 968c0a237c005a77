/*
 * A document row of the category list that starts in the FILE_LIST_ALT layout and switches layout
 * when the view mode changes.
 */
package app.home.categories2;

import app.filebrowser2.ItemLayoutSelector;
import app.filelist.FileItem;
import app.files.Linkable;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import range.Checks;
import viewer.EnumErrorFactory;

public final class DocumentListItem extends FileItem {
    public DocumentListItem(Linkable l) {
        super(l);
        Checks.e(l, "file");
        EnumErrorFactory span = CategoryItemLayout.SPAN;
        viewType = CategoryItemLayout.FILE_LIST_ALT;
    }

    @Override
    public String getDisplayName() {
        // Shows the label of the volume holding the file as the name, so rows on one volume show
        // the same text.
        return file.getLocation().volume.label;
    }

    /**
     * List mode uses FILE_LIST_ALT. Grid mode takes the ItemLayoutSelector result for the current
     * columns, which must be a CategoryItemLayout. Any other mode throws.
     */
    @Override
    public void setViewMode(LayoutMode p0, GridColumns p1) {
        Checks.e(p0, "viewMode");
        Checks.e(p1, "gridColumns");
        var v = new ItemLayoutSelector(p1, 5);
        EnumErrorFactory b = LayoutMode.COMPANION;
        if (Checks.a(p0, LayoutMode.LIST_VIEW)) {
            viewType = CategoryItemLayout.FILE_LIST_ALT;
        } else {
            if (!Checks.a(p0, LayoutMode.GRID_VIEW)) {
                throw b.noWhenBranch();
            }
            viewType = (CategoryItemLayout) v.invoke();
        }
    }
}
