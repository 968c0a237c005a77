/*
 * Forwards the map and items to app.util.ViewFinder.addItems unchanged; the raw types check no key
 * or value type.
 */
package helpers;

import java.util.Map;

/** Node-map helper of the storage listeners. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Puts every node into the map keyed by itself (app.util.ViewFinder.addItems). */
    public static void putAll(Map nodes, Iterable items) {
        app.util.ViewFinder.addItems(nodes, items);
    }
}
