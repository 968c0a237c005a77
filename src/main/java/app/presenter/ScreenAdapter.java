/*
 * Wraps an AudioItem as a FileSource and returns that same item, typed as a FileNode, from
 * getSource.
 */
package app.presenter;

import app.file2.FileSource;
import app.files.AudioItem;
import app.files.FileNode;

public final class ScreenAdapter extends FileSource {
    public final AudioItem delegate;

    public ScreenAdapter(AudioItem delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final FileNode getSource() {
        return delegate;
    }
}
