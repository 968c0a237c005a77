/*
 * A placeholder java.io.File named None that claims to be a plain file yet never to exist; methods
 * it doesn't override still act on the relative path None.
 */
package app.storage.virtual;

import java.io.File;

public final class NoneFile extends File {

    public static final NoneFile INSTANCE = new NoneFile();

    public NoneFile() {
        super("None");
    }

    @Override // java.io.File
    public final boolean exists() {
        return false;
    }

    @Override // java.io.File
    public final boolean isDirectory() {
        return false;
    }

    @Override // java.io.File
    public final boolean isFile() {
        return true;
    }
}
