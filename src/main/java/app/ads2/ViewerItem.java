package app.ads2;

import app.files.FileNode;
import app.list.ListItem;
import app.tasks.IndexedTask;

import range.Checks;

import util.task.Mp4DurationParser;

public abstract class ViewerItem implements ListItem {
    public static final Mp4DurationParser counter = new Mp4DurationParser();

    public final long id;

    public abstract FileNode getFile();

    /** The file, as the viewer's title and queue read it. */
    public final FileNode getNode() {
        return getFile();
    }

    /** The file, as the viewer's menu reads it. */
    public final FileNode getFileNode() {
        return getFile();
    }

    /** The uri of the item's file. */
    public final android.net.Uri getUri() {
        return getFile().getUri();
    }

    public ViewerItem(final FileNode file) {
        super();
        Checks.checkNotNull(file, "file");
        // One static counter is shared by every subclass, and the pre-increment gives each new
        // item the next serial.
        id = Long.valueOf(++counter.durationMs);
        Checks.submit(new IndexedTask(25, this));
    }
}
