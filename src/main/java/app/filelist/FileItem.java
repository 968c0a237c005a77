/*
 * Represents one row of the audio list. It wraps a Linkable file, formats the file's duration into
 * a cached label once audio info arrives, and picks its layout from the view mode and grid
 * columns.
 */
package app.filelist;

import app.filelist.ui.FileListItem;
import app.filebrowser2.ItemLayoutSelector;

import app.files.Linkable;

import app.grid.GridColumns;
import app.grid.LayoutMode;

import filemeta.AudioInfo;

import range.Checks;

import app.files2.ImageLoader;

import viewer.EnumErrorFactory;

/**
 * 列表项
 */
public class FileItem extends FileListItem {

    /**
     * Null until setInfo supplies it; after that, the label is rebuilt from its duration.
     */
    public AudioInfo info;
    /**
     * Cached text for getCustomInfo; null means it must be rebuilt on the next read.
     */
    public String label;

    public FileItem(Linkable file) {
        super(file, FileViewType.FILE_LIST);

        Checks.requireParam(file, "file");
    }

    @Override
    public final String getCustomInfo() {
        if (label == null) {
            // Without info the label is a "..." placeholder; that placeholder is cached too, so
            // only setInfo or clearInfo makes it refresh.
            label = info != null
                    ? ImageLoader.formatDuration(info.duration)
                    : "...";
        }
        Checks.requireNonNull(label);
        return label;
    }

    @Override
    public void setViewMode(LayoutMode viewMode, GridColumns gridColumns) {
        Checks.requireParam(viewMode, "viewMode");
        Checks.requireParam(gridColumns, "gridColumns");

        ItemLayoutSelector selectLayout = new ItemLayoutSelector(gridColumns, 3);
        EnumErrorFactory errors = LayoutMode.DESCRIPTOR;
        Object layout;
        // List view always uses FILE_LIST; grid view asks the selector built from the column
        // count; any other mode throws.
        if (Checks.areEqual(viewMode, LayoutMode.LIST_VIEW)) {
            layout = FileViewType.FILE_LIST;
        } else {
            if (!Checks.areEqual(viewMode, LayoutMode.GRID_VIEW)) {
                throw errors.unmatched();
            }
            layout = selectLayout.invoke();
        }
        viewType = (FileViewType) layout;
    }

    public final boolean setInfo(AudioInfo info) {
        Checks.requireParam(info, "info");

        boolean changedSelf = false;
        // Only the first info is kept: a later call returns false and leaves the label alone.
        if (this.info == null) {
            this.info = info;
            label = null;
            changedSelf = true;
        }
        return changedSelf;
    }

    public final void clearInfo() {
        // Keeps info, so the next read formats the same duration again.
        label = null;
    }

}
