/*
 * Comparator for the folder list. It casts both arguments to FileItem and compares their FileNode
 * by the field that kind selects.
 */
package sorting;

import java.util.Comparator;

import app.compare.ItemComparator;
import app.filebrowser2.FileItem;
import app.files.FileNode;
import nodes.NodeUtils;

/**
 * The orders of the folder list (filebrowser2.FilePresenter.sortItems) over its FileItem rows, each
 * ascending: 2 name (case ignored), 3 date modified, 4 size, 5 type, 6 duration, 7 resolution, any
 * other kind path. The category lists' ItemComparator gives duration and resolution.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be FileItem rows; anything else fails the cast with
        // ClassCastException.
        FileNode first = ((FileItem) a).file;
        FileNode second = ((FileItem) b).file;
        switch (kind) {
            case 2:
                // Example: "apple" against "Banana" gives a negative result, so apple sorts first
                // even though B is a capital.
                return String.CASE_INSENSITIVE_ORDER.compare(first.getTitle(), second.getTitle());
            case 3:
                // Example: timestamps 100 and 200 give -1, so the older file comes first;
                // Long.compare avoids the overflow that subtracting could cause.
                return Long.compare(first.getChangeTracker().lastModified, second.getChangeTracker().lastModified);
            case 4:
                return Long.compare(NodeUtils.getSize(first), NodeUtils.getSize(second));
            case 5:
                // This uses plain String order, so case matters here, unlike the name order.
                return first.getChangeTracker().mimeType.compareTo(second.getChangeTracker().mimeType);
            case 6:
                return Long.compare(ItemComparator.duration(first), ItemComparator.duration(second));
            case 7:
                return Long.compare(ItemComparator.pixels(first), ItemComparator.pixels(second));
            default:
                // Every kind outside 2 to 7, including 0 and 1, falls back to path order.
                return first.getPath().compareTo(second.getPath());
        }
    }
}
