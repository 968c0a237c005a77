/*
 * Defines four fixed layout modes, each pairing an id from 0 to 3 with a row layout resource. The
 * two list modes share the list-item layout and the two grid modes share the grid-item layout, so
 * a compact mode differs from its normal one only by id. VALUES holds them in id order.
 */
package app.filebrowser;

import com.dravavel.fileall.R;

import app.state4.ErrorFactory;

public final class LayoutMode {

    public static final ErrorFactory Companion = new ErrorFactory(25, 0);
    public static final LayoutMode FOLDER_LIST = new LayoutMode(0, R.layout.main_home_categories_folder_list_item);
    public static final LayoutMode FOLDER_LIST_COMPACT = new LayoutMode(1, R.layout.main_home_categories_folder_list_item);
    public static final LayoutMode FOLDER_GRID = new LayoutMode(2, R.layout.main_home_categories_folder_grid_item);
    public static final LayoutMode FOLDER_GRID_COMPACT = new LayoutMode(3, R.layout.main_home_categories_folder_grid_item);

    public static final LayoutMode[] VALUES = {FOLDER_LIST, FOLDER_LIST_COMPACT, FOLDER_GRID, FOLDER_GRID_COMPACT};
    public final int id;
    public final int layoutResId;

    public LayoutMode(int id, int layoutResId) {
        this.id = id;
        this.layoutResId = layoutResId;
    }
}
