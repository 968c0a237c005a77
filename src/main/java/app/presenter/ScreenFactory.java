/*
 * File view model whose createFile wraps each node in a ScreenAdapter.
 */
package app.presenter;

import app.file2.FileSource;
import app.file2.FileViewModel;
import app.files.AudioItem;
import app.files.FileNode;

public final class ScreenFactory extends FileViewModel {
    public ScreenFactory() {
        super(0);
    }

    @Override
    public final FileSource createFile(FileNode file) {
        // The cast throws ClassCastException for any node that is not an AudioItem.
        return new ScreenAdapter((AudioItem) file);
    }
}
