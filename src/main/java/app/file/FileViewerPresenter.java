/*
 * Adapts an ActivityDelegate to the viewer presenter holder. The delegate is checked for null
 * once, and getComponent then returns it as the adapter base.
 */
package app.file;

import app.gesture.ActivityDelegate;
import app.ads2.ViewerAdapterBase;
import app.ads2.ViewerPresenterHolder;

import range.Checks;

public final class FileViewerPresenter extends ViewerPresenterHolder {
    public final ActivityDelegate presenter;

    public FileViewerPresenter(ActivityDelegate mvp) {
        super();
        Checks.checkParameterIsNotNull(mvp, "mvp");
        this.presenter = mvp;
    }

    @Override
    public final ViewerAdapterBase getComponent() {
        return this.presenter;
    }
}
