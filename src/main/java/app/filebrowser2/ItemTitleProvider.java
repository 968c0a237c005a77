/*
 * Supplies a listed folder's title, which is its path or, for a storage root, the name stored in
 * cachedName.
 */
package app.filebrowser2;

import app.files.DirectoryNode;
import app.files.FileNode;

import app.storage.StorageRootInfo;

import items.TitledItem;

import java.util.Objects;

public final class ItemTitleProvider extends TitledItem {

    public String cachedName;
    public final DirectoryNode source;

    public ItemTitleProvider(DirectoryNode directoryNode) {
        this.source = directoryNode;
    }

    @Override
    public final String getTitle() {
        FileNode node = this.source;
        // Storage roots use the name set from outside instead of the file name
        if (node instanceof StorageRootInfo) {
            String value = this.cachedName;
            // cachedName must be set before getTitle is called on a storage root, or a
            // NullPointerException is thrown.
            Objects.requireNonNull(value);
            return value;
        }
        return node.getPath();
    }
}
