/*
 * Seven fixed sort orders, each pairing an order number from 1 to 7 with the id of the menu action
 * that selects it. ALL lists them in that order. The static companion is one ErrorFactory exposed
 * under several field names.
 */
package app.sort;

import app.state4.ErrorFactory;

import com.dravavel.fileall.R;

public final class SortOrder implements mode.ListItem {
    public static final ErrorFactory Companion
            = new ErrorFactory(8, 0);

    /** The companion under the names the file list callers read it by. */
    public static final ErrorFactory NONE = Companion;
    /**
     * DEFAULTS, ERRORS and ERROR_FACTORY are the same instance as Companion, so identity
     * comparisons between them hold.
     */
    public static final ErrorFactory DEFAULTS = Companion;
    public static final ErrorFactory ERRORS = Companion;
    public static final ErrorFactory ERROR_FACTORY = Companion;

    public static final SortOrder BY_NAME
            = new SortOrder(1, R.id.action_sort_by_name);

    public static final SortOrder BY_DATE_MODIFIED
            = new SortOrder(2, R.id.action_sort_by_date_modified);

    public static final SortOrder BY_FILE_SIZE
            = new SortOrder(3, R.id.action_sort_by_file_size);

    public static final SortOrder BY_MIME_TYPE
            = new SortOrder(4, R.id.action_sort_by_mime_type);

    public static final SortOrder BY_DURATION
            = new SortOrder(5, R.id.action_sort_by_duration);

    public static final SortOrder BY_RESOLUTION
            = new SortOrder(6, R.id.action_sort_by_resolution);

    public static final SortOrder BY_PATH
            = new SortOrder(7, R.id.action_sort_by_path);

    /**
     * ALL runs from order 1 to 7, so ALL[i].order equals i + 1. For example, ALL[6] is BY_PATH
     * with order 7.
     */
    public static final SortOrder[] ALL = new SortOrder[] {BY_NAME, BY_DATE_MODIFIED, BY_FILE_SIZE,
            BY_MIME_TYPE, BY_DURATION, BY_RESOLUTION, BY_PATH};

    public final int labelId;
    /**
     * Order numbers come only from the constants; the constructor checks neither range nor
     * duplicates.
     */
    public final int order;

    /** The id of the menu item that selects this order (labelId holds it). */
    public final int getMenuId() {
        return labelId;
    }

    public SortOrder(int order, int labelId) {
        this.order = order;
        this.labelId = labelId;
    }
}
