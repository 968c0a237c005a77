/*
 * Defines the audio list's five item layouts, each pairing an ordinal with a layout resource. The
 * list layout stands alone, while the four grid entries share one grid item layout and differ only
 * by ordinal. VALUES and VALUES2 refer to one array.
 */
package app.filelist;

import com.dravavel.fileall.R;

import app.filelist.ui.ViewMode;

import viewer.EnumErrorFactory;

/**
 * 列表项布局
 */
public final class FileViewType extends ViewMode {

    public static final FileViewType FILE_LIST;
    public static final FileViewType GRID_ONE;
    public static final FileViewType GRID_TWO;
    public static final FileViewType GRID_THREE;
    public static final FileViewType GRID_FOUR;
    public static final EnumErrorFactory GRID_SPAN_LIMITS;
    public static final FileViewType[] VALUES2;

    public FileViewType(int ordinal, int arg1) {
        super(ordinal, arg1);
    }

    static {
        // Built before the layouts; its arguments are passed as they stand.
        GRID_SPAN_LIMITS = new EnumErrorFactory(25, 0);
        FILE_LIST = new FileViewType(0, R.layout.main_home_categories_file_list_item);
        // GRID_ONE to GRID_FOUR use the same resource, so they render alike unless other code
        // tells them apart by ordinal.
        GRID_ONE = new FileViewType(1, R.layout.main_home_categories_audio_file_grid_item);
        GRID_TWO = new FileViewType(2, R.layout.main_home_categories_audio_file_grid_item);
        GRID_THREE = new FileViewType(3, R.layout.main_home_categories_audio_file_grid_item);
        GRID_FOUR = new FileViewType(4, R.layout.main_home_categories_audio_file_grid_item);
        // Array order matches the ordinals 0 to 4, so each ordinal indexes its own entry.
        VALUES2 = new FileViewType[]{FILE_LIST, GRID_ONE, GRID_TWO, GRID_THREE, GRID_FOUR};
    }

    /** The audio list's layouts under the name the fragment reads (VALUES2). */
    public static final FileViewType[] VALUES = VALUES2;

    /** The adapter's view type of this layout. */
    public final int getId() {
        return this.viewType;
    }
}
