/*
 * Aliases sort orders under shorter names. Each constant is the same SortOrder instance, so an
 * identity comparison matches under either name. Companion is likewise SortOrder's.
 */
package mode;

import app.sort.SortOrder;
import app.state4.ErrorFactory;

/**
 * The list's sort order as the video rows read it (the view model's getListItem): the same
 * SortOrder constants under short names.
 */
public interface ListItem {
    ErrorFactory Companion = SortOrder.Companion;
    ListItem NAME = SortOrder.BY_NAME;
    ListItem DATE = SortOrder.BY_DATE_MODIFIED;
    ListItem SIZE = SortOrder.BY_FILE_SIZE;
    ListItem TYPE = SortOrder.BY_MIME_TYPE;
    ListItem DURATION = SortOrder.BY_DURATION;
    ListItem RESOLUTION = SortOrder.BY_RESOLUTION;
    ListItem PATH = SortOrder.BY_PATH;
}
