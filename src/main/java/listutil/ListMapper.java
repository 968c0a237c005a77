/*
 * Picks the starting capacity for a list that is mapped one-to-one from items.
 */
package listutil;

import kotlin.collections.CollectionsKt;

/** Sizes a list that is built from other items (one entry per item). */
public final class ListMapper {
    private ListMapper() {
    }

    /** The capacity for a list with one entry per item: their count when known, else 10. */
    public static int mapItems(Iterable items) {
        // A Collection gives its size, even 0, and any other Iterable gets 10.
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
