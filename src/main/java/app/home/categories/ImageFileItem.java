/*
 * List row for an image file that starts in LIST mode, picks its layout from the layout mode and
 * column count, and shows an info label computed lazily and cached.
 */
package app.home.categories;

import app.files.ImageInfoHolder;
import app.filebrowser2.ItemLayoutSelector;
import app.filelist.ui.FileListItem;
import app.grid.GridColumns;
import app.grid.LayoutMode;
import label.LabelSource;
import range.Checks;
import viewer.EnumErrorFactory;

public class ImageFileItem extends FileListItem {

    public LabelSource labelSource;
    public String label;

    public ImageFileItem(ImageInfoHolder imageInfoHolder) {
        super(imageInfoHolder, CategoryViewMode.LIST);
        Checks.checkParameter(imageInfoHolder, "file");
    }

    @Override
    public final String getCustomInfo() {
        // The label is computed once and kept; without a labelSource it becomes "..." and stays so
        // until clearLabel resets it.
        if (this.label == null) {
            LabelSource labelSource2 = this.labelSource;
            this.label = labelSource2 != null ? labelSource2.getText() : "...";
        }
        String str = this.label;
        Checks.checkNotNull(str);
        return str;
    }

    @Override
    public void setViewMode(LayoutMode layoutMode, GridColumns gridColumns) {
        Checks.checkParameter(layoutMode, "viewMode");
        Checks.checkParameter(gridColumns, "gridColumns");
        // In grid mode, an ItemLayoutSelector built from the column count and 4 supplies the view
        // mode; list mode always uses CategoryViewMode.LIST.
        ItemLayoutSelector itemLayoutSelector = new ItemLayoutSelector(gridColumns, 4);
        EnumErrorFactory descriptor = LayoutMode.DESCRIPTOR;
        Object viewMode;
        if (Checks.areEqual(layoutMode, LayoutMode.LIST_VIEW)) {
            viewMode = CategoryViewMode.LIST;
        } else {
            if (!Checks.areEqual(layoutMode, LayoutMode.GRID_VIEW)) {
                // Any layout mode other than LIST_VIEW or GRID_VIEW throws.
                throw descriptor.noBranchMatched();
            }
            viewMode = itemLayoutSelector.invoke();
        }
        this.viewType = (CategoryViewMode) viewMode;
    }

    /**
     * Makes the next getCustomInfo call build the label from labelSource again.
     */
    public final void clearLabel() {
        this.label = null;
    }
}
