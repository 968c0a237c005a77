/*
 * A File for a node's path that also carries the storage volume holding it. The volume is looked
 * up through the app's StorageLoader at construction and labelled using the FileAll context.
 */
package app.files;

import android.content.Context;
import app.factory.StorageLoader;
import app.storage.StorageRootInfo;
import com.dravavel.fileall.FileAll;
import core.App;
import java.io.File;

/**
 * Where a file lies: its path, and the storage volume that holds it (the category lists' rows show
 * the volume's label as their name).
 */
public final class FileLocation extends File {
    public final Volume volume;

    public FileLocation(FileNode node) {
        super(node.getFile().getPath());
        // findStorage may give null; the Volume then holds a null root and a null label.
        StorageRootInfo root = ((StorageLoader) App.get().getAnalyticsModule()).findStorage(node, false);
        this.volume = new Volume(root, FileAll.instance);
    }

    /** The storage volume holding a file, with the label the storage list gives it (null when none holds it). */
    public static final class Volume {
        public final StorageRootInfo root;
        public final String label;

        Volume(StorageRootInfo root, Context context) {
            this.root = root;
            // The label is read once at construction, so it keeps the text it had at that moment.
            this.label = root == null ? null : root.getLabel(context);
        }
    }
}
