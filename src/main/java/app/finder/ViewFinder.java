/*
 * Helpers the media loaders call. sortEntries orders a raw list of FileNode items in place.
 * collect fills a node's details through view.ViewFinder and adds folder info for directories.
 */
package app.finder;

import java.util.ArrayList;
import java.util.Collections;

import app.files.FileNode;
import app.state4.ErrorFactory;
import viewer.EnumErrorFactory;

/**
 * Helpers of the media loaders: the order of a loaded media list and the facts of a listed node.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Orders loaded media items by title, case ignored, then by path. */
    public static void sortEntries(ArrayList entries) {
        // Every element must be a FileNode, or the comparator's cast throws ClassCastException.
        Collections.sort(entries, (a, b) -> {
            FileNode first = (FileNode) a;
            FileNode second = (FileNode) b;
            // A null title compares as empty, so untitled items sort first. Ties fall back to the
            // path, compared case-sensitively, with a null path compared as the text null.
            int byTitle = String.CASE_INSENSITIVE_ORDER.compare(titleOf(first), titleOf(second));
            return byTitle != 0 ? byTitle : String.valueOf(first.getPath()).compareTo(String.valueOf(second.getPath()));
        });
    }

    /** Fills a listed node's facts and, for a folder, its child count and size. */
    public static void collect(FileNode node, ErrorFactory toolsFile, EnumErrorFactory toolsFolder) {
        view.ViewFinder.loadFileInfo(node, toolsFile);
        if (node instanceof app.files.DirectoryNode) {
            view.ViewFinder.loadFolderInfo((app.files.DirectoryNode) node, toolsFolder);
        }
    }

    private static String titleOf(FileNode node) {
        return node.getTitle() != null ? node.getTitle() : "";
    }
}
