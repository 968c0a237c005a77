/*
 * A BaseFileSource rooted at the given directory, adding nothing of its own.
 */
package app.filesource;

import java.io.File;

import sources.BaseFileSource;

public final class FileSource extends BaseFileSource {
    public FileSource(File dir) {
        super(dir);
    }
}
