/*
 * Five fixed sort types for the home list, each pairing an order number with the id of the menu
 * action that selects it. FragmentObserver resubmits the list when BY_PATH is the current type.
 */
package app.sort;

import com.dravavel.fileall.R;

import viewer.EnumErrorFactory;

public final class SortType {
    public static final EnumErrorFactory Companion = new EnumErrorFactory(8, 0);

    public static final SortType BY_NAME
            = new SortType(1, R.id.action_sort_by_name);

    public static final SortType BY_QUANTITY
            = new SortType(2, R.id.action_sort_by_quantity);

    public static final SortType BY_FILE_SIZE
            = new SortType(3, R.id.action_sort_by_file_size);

    /**
     * Order numbers do not follow positions in ALL. BY_DATE_MODIFIED has order 5 and sits at index
     * 3; BY_PATH has order 4 and sits at index 4.
     */
    public static final SortType BY_DATE_MODIFIED
            = new SortType(5, R.id.action_sort_by_date_modified);

    public static final SortType BY_PATH
            = new SortType(4, R.id.action_sort_by_path);

    /**
     * Menu order for the choices.
     */
    public static final SortType[] ALL
            = new SortType[] {BY_NAME, BY_QUANTITY, BY_FILE_SIZE, BY_DATE_MODIFIED, BY_PATH};

    public final int labelId;
    public final int order;

    public SortType(int order, int labelId) {
        this.order = order;
        this.labelId = labelId;
    }
}
