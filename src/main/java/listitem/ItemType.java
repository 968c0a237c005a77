/*
 * The storage-list row kinds, as constants that pair an adapter view type with a layout resource.
 * VALUES is indexed by viewType, so an adapter can map a view type back to its kind with
 * VALUES[viewType].
 */
package listitem;

import app.state4.ErrorFactory;

import com.dravavel.fileall.R;

/**
 * The kinds of rows in the FILE tab's storage list, each with its adapter view type and layout:
 * the usage row of a volume (label, "used/total", bar) and the plain icon rows.
 */
public final class ItemType {
    public static final ErrorFactory Companion = new ErrorFactory(23, 0);
    /**
     * Only STORAGE_USAGE has its own layout. The other four share the plain row layout and differ
     * only by view type.
     */
    public static final ItemType STORAGE_USAGE = new ItemType(0, R.layout.main_file_storage_usage_item);
    public static final ItemType STORAGE_ROOT = new ItemType(1, R.layout.main_file_storage_item);
    public static final ItemType FOLDER = new ItemType(2, R.layout.main_file_storage_item);
    public static final ItemType FILE_ROW = new ItemType(3, R.layout.main_file_storage_item);
    public static final ItemType MEDIA_ROW = new ItemType(4, R.layout.main_file_storage_item);

    /** In viewType order. */
    public static final ItemType[] VALUES = {STORAGE_USAGE, STORAGE_ROOT, FOLDER, FILE_ROW, MEDIA_ROW};

    public final int viewType;
    public final int layout;

    public ItemType(int viewType, int layout) {
        this.viewType = viewType;
        this.layout = layout;
    }
}
