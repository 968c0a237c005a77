/*
 * Gathers stateless static helpers that work only on their arguments: a check that a file uri lies
 * at or under a directory, a string hash, a per-group reset followed by file-fact loads, a null
 * check, and an in-place sort by segment start.
 */
package com.bumptech.glide;

import android.net.Uri;
import java.io.File;

/**
 * Helpers of the app under a shrunk name: whether a file uri lies in a root directory, and the
 * folder-group refresh of the media loaders.
 */
public final class c_2 {
    private c_2() {
    }

    /** True for a file:// uri naming root or a path below it. */
    public static boolean E(Uri uri, File root) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        String path = root.getPath();
        String other = uri.getPath();
        // The separator is added before the prefix test. With root /sdcard, /sdcard/a.txt matches
        // but /sdcard2/a.txt does not. A root that already ends in a slash, such as /, is used as
        // is.
        return other.equals(path) || other.startsWith(path.endsWith("/") ? path : path + "/");
    }

    /** The word's 32-bit hash, the term a shingle hash sums (ImageLoader.computeShingleHash). */
    public static int P(String word) {
        return word.hashCode();
    }

    /**
     * Loads each folder group's own info (ToolsManager.reset), as the media caches do for added
     * items, and the facts of the media files it holds (date, size, type), as a folder listing
     * loads its nodes' facts: the category lists show and sort them.
     */
    public static void D(Iterable groups) {
        for (Object group : groups) {
            app.tools.ToolsManager.reset((app.tools.ToolsManager) group);
            // Every element must be a ToolsManager and every parent a FileNode; anything else
            // fails the cast.
            for (Object file : ((app.tools.ToolsManager) group).parents) {
                view.ViewFinder.loadFileInfo((app.files.FileNode) file, null);
            }
        }
    }

    /** Glide's Preconditions.checkNotNull: the value, or a NullPointerException when it is null. */
    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    /**
     * Orders search results by where the query matched (kotlin's sortBy over the match each
     * item's selector gives): earlier matches first, equal ones keep their order.
     */
    public static void N(java.util.List list, kotlin.jvm.functions.Function1 selector) {
        if (list.size() > 1) {
            // The selector runs twice per comparison, so it is called many times per item and must
            // return a TextSegment each time; starts 5, 2, 9 come out as 2, 5, 9.
            java.util.Collections.sort(list, (a, b) -> Integer.compare(
                    ((text.styled.TextSegment) selector.invoke(a)).start,
                    ((text.styled.TextSegment) selector.invoke(b)).start));
        }
    }
}
