package app.storage.virtual;

import java.io.File;

/**
 * A placeholder java.io.File named None that reports a directory yet never exists;
 * AllStorageFolder returns it from getFile.
 */
public final class NoneFolder extends File {

    public static final NoneFolder INSTANCE = new NoneFolder();

    public NoneFolder() {
        super("None");
    }

    @Override // java.io.File
    public final boolean exists() {
        return false;
    }

    @Override // java.io.File
    public final boolean isDirectory() {
        return true;
    }

    @Override // java.io.File
    public final boolean isFile() {
        return false;
    }
}
