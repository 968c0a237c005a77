/*
 * Wraps an ImageInfoHolder as a FileSource and keeps it in a typed model field, which getSource
 * returns and other code reads directly.
 */
package app.mvp3;

import app.file2.FileSource;
import app.files.FileNode;
import app.files.ImageInfoHolder;

public final class MvpModelAdapter extends FileSource {

    public final ImageInfoHolder model;

    public MvpModelAdapter(ImageInfoHolder holder) {
        super(holder);

        this.model = holder;

    }

    @Override
    public final FileNode getSource() {
        return this.model;
    }

}
