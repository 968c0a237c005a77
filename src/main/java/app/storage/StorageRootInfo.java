/*
 * The contract each storage root presents as a directory node: its trackers and policy, a display
 * label and icon, a direct-child test, and a test of whether a given uri belongs to the root.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import app.factory.StorageKinds;
import app.files.DirectoryNode;
import app.files.FileNode;

public interface StorageRootInfo extends DirectoryNode {

    UsageTracker getResolver();

    StorageKinds getPolicy();

    String getLabel(Context context);

    /** getLabel, as the copy/move action titles name the other storage. */
    default String getDisplayName(Context context) {
        return getLabel(context);
    }

    int getIcon();

    boolean hasChild(FileNode file);

    /**
     * isTree and context are passed on by the volume roots; StorageRoot's version ignores them.
     */
    boolean matchesUri(Uri uri, boolean isTree, Context context);
}
