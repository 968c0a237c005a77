/*
 * Row layouts for the file list: LIST uses the list row layout, and the four grid modes share the
 * grid row layout and differ only in viewType. Each viewType equals its mode's index in VALUES,
 * from 0 for LIST to 4 for GRID_5, so a view type can be used as an index into VALUES to get its
 * mode back.
 */
package app.filelist.ui;

import com.dravavel.fileall.R;

import viewer.EnumErrorFactory;

public class ViewMode {
    public static final ViewMode[] VALUES;
    public final int layoutRes;
    public final int viewType;
    public static final EnumErrorFactory DEFAULT_SPAN = new EnumErrorFactory(24, 0);
    public static final ViewMode LIST = new ViewMode(0, R.layout.main_home_categories_file_list_item);
    public static final ViewMode GRID_2 = new ViewMode(1, R.layout.main_home_categories_file_grid_item);
    public static final ViewMode GRID_3 = new ViewMode(2, R.layout.main_home_categories_file_grid_item);
    public static final ViewMode GRID_4 = new ViewMode(3, R.layout.main_home_categories_file_grid_item);
    public static final ViewMode GRID_5 = new ViewMode(4, R.layout.main_home_categories_file_grid_item);

    static {
        ViewMode[] viewModeArr = new ViewMode[5];
        viewModeArr[0] = LIST;
        viewModeArr[1] = GRID_2;
        viewModeArr[2] = GRID_3;
        viewModeArr[3] = GRID_4;
        viewModeArr[4] = GRID_5;
        VALUES = viewModeArr;
    }

    public ViewMode(int viewType, int layoutRes) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
    }
}
