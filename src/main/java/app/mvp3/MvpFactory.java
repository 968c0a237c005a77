/*
 * View model that turns every node into an MvpModelAdapter, so each node given to createFile must
 * be an ImageInfoHolder or the cast throws.
 */
package app.mvp3;

import app.file2.FileSource;
import app.file2.FileViewModel;
import app.files.FileNode;
import app.files.ImageInfoHolder;

public final class MvpFactory extends FileViewModel {

    public MvpFactory() {
        super(0);
    }

    @Override
    public final FileSource createFile(FileNode node) {
        return new MvpModelAdapter((ImageInfoHolder) node);
    }

}
