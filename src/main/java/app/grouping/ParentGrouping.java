package app.grouping;

import java.util.LinkedHashMap;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.tools.ToolsManager;

/** Media items grouped by the folder that holds them (the media sessions' folder cache). */
public final class ParentGrouping {
    /** Parent folder -> its ToolsManager, whose parents list holds the folder's items, in order. */
    public final LinkedHashMap groups = new LinkedHashMap();

    /** Groups items by parent folder; items without a parent are left out. */
    public static ParentGrouping groupByParent(Iterable items) {
        ParentGrouping grouping = new ParentGrouping();
        for (Object item : items) {
            FileNode file = (FileNode) item;
            DirectoryNode parent = file.getParent();
            if (parent == null) {
                continue;
            }
            ToolsManager group = (ToolsManager) grouping.groups.get(parent);
            if (group == null) {
                group = new ToolsManager(parent);
                grouping.groups.put(parent, group);
            }
            group.parents.add(file);
        }
        return grouping;
    }
}
