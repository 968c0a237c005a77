/*
 * Holds the File taken from a FileNode once at construction; the loader and fetcher read it when
 * building thumbnails.
 */
package media.audio;

import app.files.FileNode;

import java.io.File;

public final class AudioModel {
    public final File file;

    public AudioModel(FileNode fileNode) {
        range.Checks.checkNotNullParameter(fileNode, "audio");
        file = fileNode.getFile();
    }
}
