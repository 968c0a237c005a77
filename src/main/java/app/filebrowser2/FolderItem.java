/*
 * Wraps a DirectoryNode as a browser row that reports itself as expandable. applyLayout follows
 * FileEntryItem's but picks folder layouts. describeType shows the folder's total size, and
 * getSubtitle shows its child count from the node's name cache.
 */
package app.filebrowser2;

import android.content.Context;

import com.dravavel.fileall.R;

import enums.EnumErrors;

import app.state4.ErrorFactory;

import app.files.DirectoryNode;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import range.Checks;

import utils.FileUtils;

public final class FolderItem extends FileItem {
    public final boolean isFolderItem;

    public FolderItem(DirectoryNode folder) {
        super(folder, ItemLayout.FOLDER_LIST);
        Checks.checkNotNullParameter(folder, "folder");
        ErrorFactory layoutErrors = ItemLayout.DEFAULTS;
        // Set here and never changed, so isExpandable returns true for every FolderItem.
        this.isFolderItem = true;
    }

    @Override
    public final void applyLayout(LayoutMode viewMode, GridColumns gridColumns) {
        Checks.checkNotNullParameter(viewMode, "viewMode");
        Checks.checkNotNullParameter(gridColumns, "gridColumns");
        // Selector mode 1 gives GRID_FOLDER through GRID_FOLDER_LARGE for one to four columns.
        ItemLayoutSelector itemLayout = new ItemLayoutSelector(gridColumns, 1);
        EnumErrors errors = LayoutMode.ERRORS;
        if (Checks.areEqual(viewMode, LayoutMode.LIST_VIEW)) {
            this.host = ItemLayout.FOLDER_LIST;
        } else if (Checks.areEqual(viewMode, LayoutMode.GRID_VIEW)) {
            this.host = (ItemLayout) itemLayout.invoke();
        } else {
            throw errors.unexpected();
        }
    }

    @Override
    public final String describeType(Context context) {
        DirectoryNode folder = (DirectoryNode) this.file;
        Checks.checkNotNullParameter(folder, "<this>");
        long folderSize = FileUtils.getFolderSize(folder);
        // Long.MIN_VALUE from getFolderSize is shown as the placeholder instead of being formatted
        // as a size.
        if (folderSize == Long.MIN_VALUE) {
            return "...";
        }
        return FileUtils.formatSize(folderSize, context);
    }

    @Override
    public final String getSubtitle(Context context) {
        DirectoryNode folder = (DirectoryNode) this.file;
        Object[] objArr = new Object[1];
        // The count is turned into a string before it fills the resource's format argument.
        objArr[0] = String.valueOf(folder.getNameCache().count);
        String string = context.getString(R.string.folder_info_description_children_count, objArr);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final boolean isExpandable() {
        return this.isFolderItem;
    }
}
