/*
 * Groups FileNode items by the folder holding them into an insertion-ordered map, one ToolsManager
 * per folder. Both the order in which folders are first seen and the order of items within each
 * folder are kept.
 */
package app.grouping;

import java.util.LinkedHashMap;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.tools.ToolsManager;

/** Media items grouped by the folder that holds them (the media sessions' folder cache). */
public final class ParentGrouping {
    /** Parent folder -> its ToolsManager, whose parents list holds the folder's items, in order. */
    public final LinkedHashMap groups = new LinkedHashMap();

    /** Groups items by parent folder (its file); items without a parent are left out. */
    public static ParentGrouping groupByParent(Iterable items) {
        ParentGrouping grouping = new ParentGrouping();
        // Each item has its own parent node, so a folder is told by its file, not by the node.
        LinkedHashMap<Object, ToolsManager> byFolder = new LinkedHashMap<>();
        for (Object item : items) {
            FileNode file = (FileNode) item;
            DirectoryNode parent = file.getParent();
            if (parent == null) {
                continue;
            }
            // Keying by File merges parent nodes that are distinct objects but name one folder, so
            // two items under /a with separate parent nodes land in one group. A parent without a
            // File is keyed by the node itself.
            Object key = parent.getFile() != null ? parent.getFile() : parent;
            ToolsManager group = byFolder.get(key);
            if (group == null) {
                group = new ToolsManager(parent);
                byFolder.put(key, group);
                // groups is keyed by the first parent node seen for a folder; later items of that
                // folder reach the same group through byFolder.
                grouping.groups.put(parent, group);
            }
            group.parents.add(file);
        }
        return grouping;
    }
}
