/*
 * A video row of the category list that starts in the VIDEO_LIST layout and switches layout when
 * the view mode changes.
 */
package app.home.categories2;

import app.filebrowser2.ItemLayoutSelector;
import app.files.AudioItem;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import file.list.VideoFileItem;
import range.Checks;
import viewer.EnumErrorFactory;

public final class VideoListItem extends VideoFileItem {
    public VideoListItem(AudioItem p) {
        super(p);
        Checks.e(p, "file");
        EnumErrorFactory span = CategoryItemLayout.SPAN;
        viewType = CategoryItemLayout.VIDEO_LIST;
    }

    @Override
    public String getDisplayName() {
        // Shows the label of the volume holding the file as the name, so rows on one volume show
        // the same text.
        return file.getLocation().volume.label;
    }

    /**
     * List mode uses VIDEO_LIST. Grid mode takes the ItemLayoutSelector result for the current
     * columns, built with 7 here, which must be a CategoryItemLayout. Any other mode throws.
     */
    @Override
    public void setViewMode(LayoutMode p0, GridColumns p1) {
        Checks.e(p0, "viewMode");
        Checks.e(p1, "gridColumns");
        var v = new ItemLayoutSelector(p1, 7);
        EnumErrorFactory b = LayoutMode.COMPANION;
        if (Checks.a(p0, LayoutMode.LIST_VIEW)) {
            viewType = CategoryItemLayout.VIDEO_LIST;
        } else {
            if (!Checks.a(p0, LayoutMode.GRID_VIEW)) {
                throw b.noWhenBranch();
            }
            viewType = (CategoryItemLayout) v.invoke();
        }
    }
}
