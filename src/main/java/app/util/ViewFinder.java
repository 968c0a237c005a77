/*
 * Static helpers for caches keyed by their own items and for item lists, plus small readers of
 * handler and node state. Because items serve as their own keys, equals and hashCode decide what
 * counts as a duplicate.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/** Cache updates of the media sessions (ListenerAdapter, ResultDispatcher). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Puts each item into the cache, keyed by itself (an item already there is replaced). */
    public static void addItems(Map cache, Iterable items) {
        for (Object item : items) {
            cache.put(item, item);
        }
    }

    /** Puts the items the cache does not hold yet into it and returns them, in order. */
    public static ArrayList addNewItems(Map cache, Iterable items) {
        ArrayList added = new ArrayList();
        for (Object item : items) {
            // With cache {a} and items [a, b, b], b is added once and the result is [b]; a
            // repeated item already counts as held.
            if (!cache.containsKey(item)) {
                cache.put(item, item);
                added.add(item);
            }
        }
        return added;
    }

    /**
     * Takes the first element equal to file out of items (a folder row's media) and returns it;
     * null when items does not hold the file.
     */
    public static app.files.FileNode findFile(app.files.FileNode file, ArrayList items) {
        int index = items.indexOf(file);
        // indexOf uses equals, so an equal but different node is the one returned and removed;
        // later duplicates stay in the list.
        return index == -1 ? null : (app.files.FileNode) items.remove(index);
    }

    /** Removes item from the list. */
    public static void removeItem(Object item, Collection list) {
        list.remove(item);
    }

    /** True when the folder or one of its parents is hidden (a dot folder). */
    public static boolean isSupported(app.files.DirectoryNode folder) {
        // Walks up parents until null, so the folder itself counts; a hidden ancestor makes every
        // folder under it true.
        for (app.files.FileNode node = folder; node != null; node = node.getParent()) {
            if (node.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /** The state of a list's reload (LOADING while one runs, else IDLE). */
    public static loading.LoadState getLoadState(app.refresh.BaseRefreshHandler handler) {
        return handler.loadState;
    }

    /** Whether the node is a folder (a list row shows folders dimmed). */
    public static boolean isDirectory(app.files.FileNode file) {
        return file.isDirectory();
    }
}
