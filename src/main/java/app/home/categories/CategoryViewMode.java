/*
 * Fixed set of item layouts for category lists: LIST uses the list-item layout, the four grid
 * modes share the grid-item layout, and VALUES holds all five in order of their first constructor
 * argument.
 */
package app.home.categories;

import com.dravavel.fileall.R;

import app.filelist.ui.ViewMode;
import app.state4.ErrorFactory;

public final class CategoryViewMode extends ViewMode {
    public static final ErrorFactory COMPANION = new ErrorFactory(26, 0);
    public static final CategoryViewMode LIST = new CategoryViewMode(0, R.layout.main_home_categories_file_list_item);
    public static final CategoryViewMode GRID_2;
    public static final CategoryViewMode GRID_3;
    public static final CategoryViewMode GRID_4;
    public static final CategoryViewMode GRID_5;
    public static final CategoryViewMode[] VALUES;

    static {
        // GRID_2 to GRID_5 use the same layout resource and differ only in the number passed first
        // to ViewMode.
        CategoryViewMode grid2 = new CategoryViewMode(1, R.layout.main_home_categories_file_grid_item);
        GRID_2 = grid2;
        CategoryViewMode grid3 = new CategoryViewMode(2, R.layout.main_home_categories_file_grid_item);
        GRID_3 = grid3;
        CategoryViewMode grid4 = new CategoryViewMode(3, R.layout.main_home_categories_file_grid_item);
        GRID_4 = grid4;
        CategoryViewMode grid5 = new CategoryViewMode(4, R.layout.main_home_categories_file_grid_item);
        GRID_5 = grid5;
        // Each mode's index in VALUES equals its first constructor argument; for example,
        // VALUES[3] is GRID_4, built with 3.
        VALUES = new CategoryViewMode[]{LIST, grid2, grid3, grid4, grid5};
    }

    public CategoryViewMode(int i, int i2) {
        super(i, i2);
    }
}
