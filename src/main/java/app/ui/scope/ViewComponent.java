/*
 * Supplies a file screen and a file sink for an InfoVideoFragment: the fragment itself is the
 * sink, and a ScreenPresenter built over this component is the screen.
 */
package app.ui.scope;

import app.file2.FilePresenterProvider;
import app.file2.FileScreen;
import app.file2.FileSink;
import app.presenter.ScreenPresenter;

public final class ViewComponent implements FilePresenterProvider {

    public final InfoVideoFragment presenter;
    public final ScreenPresenter binder;

    public ViewComponent(InfoVideoFragment infoVideoFragment) {
        this.presenter = infoVideoFragment;
        // Created once per component, so getFileScreen returns the same instance on every call.
        this.binder = new ScreenPresenter(this);
    }

    @Override
    public final FileScreen getFileScreen() {
        return this.binder;
    }

    @Override
    public final FileSink getFileSink() {
        return this.presenter;
    }
}
