/*
 * Pairs a mode number with a layout resource for file-browser rows. The ten shared instances are
 * the only ones this class creates, and ALL lists them in mode order from 0 to 9.
 */
package app.filebrowser2;

import com.dravavel.fileall.R;

import app.state4.ErrorFactory;

public final class ItemLayout {

    public static final ErrorFactory DEFAULTS = new ErrorFactory(23, 0);
    public static final ItemLayout DIR_LIST = new ItemLayout(0, R.layout.main_file_dir_list_item);
    public static final ItemLayout FOLDER_LIST = new ItemLayout(1, R.layout.main_file_dir_list_item_folder);
    /**
     * Several instances share one resource: GRID_TWO with GRID_TWO_ALT, GRID with GRID_ALT, and
     * the four folder grid ones. Telling them apart needs mode or identity, not layoutResId.
     */
    public static final ItemLayout GRID_TWO = new ItemLayout(2, R.layout.main_file_dir_grid_item_two);

    public final int layoutResId;
    public static final ItemLayout GRID_TWO_ALT = new ItemLayout(3, R.layout.main_file_dir_grid_item_two);
    public static final ItemLayout GRID = new ItemLayout(4, R.layout.main_file_dir_grid_item);
    public static final ItemLayout GRID_ALT = new ItemLayout(5, R.layout.main_file_dir_grid_item);
    public static final ItemLayout GRID_FOLDER = new ItemLayout(6, R.layout.main_file_dir_grid_item_folder);
    public static final ItemLayout GRID_FOLDER_ALT = new ItemLayout(7, R.layout.main_file_dir_grid_item_folder);
    public static final ItemLayout GRID_FOLDER_WIDE = new ItemLayout(8, R.layout.main_file_dir_grid_item_folder);
    public static final ItemLayout GRID_FOLDER_LARGE = new ItemLayout(9, R.layout.main_file_dir_grid_item_folder);

    public final int mode;

    /**
     * Static fields initialize in textual order, so ALL has to stay after every instance above;
     * moved earlier, it would hold nulls.
     */
    public static final ItemLayout[] ALL = new ItemLayout[]{
            DIR_LIST,
            FOLDER_LIST,
            GRID_TWO,
            GRID_TWO_ALT,
            GRID,
            GRID_ALT,
            GRID_FOLDER,
            GRID_FOLDER_ALT,
            GRID_FOLDER_WIDE,
            GRID_FOLDER_LARGE
    };

    public ItemLayout(int mode, int layoutResId) {
        this.mode = mode;
        this.layoutResId = layoutResId;
    }
}
