package app.grid;

import com.dravavel.fileall.R;

import viewer.EnumErrorFactory;

public final class GridColumns {

    public static final EnumErrorFactory DESCRIPTOR = new EnumErrorFactory(18, 0);
    /** The errors of a switch over these constants, built on DESCRIPTOR. */
    public static final enums.EnumErrors ERRORS = new enums.EnumErrors(DESCRIPTOR);
    public static final GridColumns ONE = new GridColumns(1, R.id.action_grid_columns_one);
    public static final GridColumns TWO = new GridColumns(2, R.id.action_grid_columns_two);
    public static final GridColumns THREE = new GridColumns(3, R.id.action_grid_columns_three);
    public static final GridColumns FOUR = new GridColumns(4, R.id.action_grid_columns_four);
    /**
     * VALUES lists the constants in ascending column order, FOUR last.
     */
    public static final GridColumns[] VALUES = {GridColumns.ONE, GridColumns.TWO, GridColumns.THREE, GridColumns.FOUR};
    public final int count;
    public final int labelRes;

    /** The id of the menu item that selects this column count (labelRes holds it). */
    public final int getMenuId() {
        return labelRes;
    }

    public GridColumns(int count, int labelRes) {
        this.count = count;
        this.labelRes = labelRes;
    }
}
