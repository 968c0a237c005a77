/*
 * Pairs a folder FileItem with a new list that starts as a copy of that folder's parents, so the
 * list can change without touching the source.
 */
package app.filebrowser;

import java.util.ArrayList;

import range.Checks;

public final class FolderState {

    public final FileItem folder;

    public final ArrayList children;

    public FolderState(FileItem fileItem) {
        Checks.checkParameter(fileItem, "folder");
        this.folder = fileItem;
        ArrayList arrayList = new ArrayList<>();
        this.children = arrayList;
        arrayList.addAll(fileItem.folder.parents);
    }
}
