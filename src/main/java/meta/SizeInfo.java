/*
 * Base for a folder's size measurement. The measured folder is fixed at construction, and
 * subclasses define how another measurement is combined with it.
 */
package meta;

import app.files.DirectoryNode;

/** A folder's measured size (filemeta.EntryCache), as the folder presenter names it. */
public abstract class SizeInfo {
    /** The folder measured. */
    public final DirectoryNode folder;

    protected SizeInfo(DirectoryNode folder) {
        this.folder = folder;
    }

    /** Takes another measurement of the same folder. */
    public abstract void merge(SizeInfo other);
}
