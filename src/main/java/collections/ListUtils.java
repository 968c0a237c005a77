package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers in the manner of kotlin.collections.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list with the elements of the collection, in its order. */
    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }

    /** The last element; throws on an empty list. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
