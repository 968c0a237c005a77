package app.filebrowser;

import java.io.File;

/**
 * A path that always reports itself as a directory, named by the string it was built from.
 */
public final class FolderPath extends File {
    public final String name;

    /**
     * Returns the constructor string unchanged, path separators included, rather than its last
     * segment.
     */
    public String getName() {
        return name;
    }

    /**
     * Claims to be a directory without touching the file system.
     */
    public boolean isDirectory() {
        return true;
    }

    public boolean isFile() {
        return false;
    }

    public FolderPath(String name) {
        super(name);
        this.name = name;
    }
}
