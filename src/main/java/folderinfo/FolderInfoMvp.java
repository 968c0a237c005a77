/*
 * Binds the folder info fragment and its presenter as one FilePresenterProvider. getFileSink
 * always returns the fragment and getFileScreen the presenter, and both are fixed when the holder
 * is built. The presenter is handed this holder rather than the fragment.
 */
package folderinfo;

import app.file2.FilePresenterProvider;
import app.file2.FileScreen;
import app.file2.FileSink;
import app.folderinfo.FolderInfoFragment;
import app.folderinfo2.FolderInfoPresenter;

/**
 * The folder info screen's pair: the fragment is the sink, and a FolderInfoPresenter built around
 * this holder is the screen.
 */
public final class FolderInfoMvp implements FilePresenterProvider {

    public final FolderInfoFragment view;
    public final FolderInfoPresenter presenter;

    public FolderInfoMvp(FolderInfoFragment view) {
        this.view = view;
        // Built after view is set, since the presenter reaches the fragment through this holder.
        this.presenter = new FolderInfoPresenter(this);
    }

    @Override
    public FileSink getFileSink() {
        return view;
    }

    @Override
    public FileScreen getFileScreen() {
        return presenter;
    }
}
