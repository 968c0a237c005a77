/*
 * Supplies an image info fragment as the file sink and an MvpPresenter as the file screen.
 */
package info;

import app.file2.FilePresenterProvider;
import app.file2.FileScreen;
import app.file2.FileSink;
import app.mvp3.MvpPresenter;

public final class ScreenHost implements FilePresenterProvider {
    public final ImageInfoFragment host;
    public final MvpPresenter binder;

    public ScreenHost(final ImageInfoFragment host) {
        // host is assigned before the presenter is built with this, so the presenter can already
        // reach the fragment.
        this.host = host;
        binder = new MvpPresenter(this);
    }

    @Override
    public final FileSink getFileSink() {
        return host;
    }

    @Override
    public final FileScreen getFileScreen() {
        return binder;
    }
}
