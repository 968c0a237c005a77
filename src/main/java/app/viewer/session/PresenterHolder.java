/*
 * Concrete ViewerPresenterHolder that only supplies its component: the adapter passed in is kept
 * final and returned by getComponent each time.
 */
package app.viewer.session;

import app.ads2.ViewerAdapterBase;
import app.ads2.ViewerPresenterHolder;

/**
 * A viewer page's session: it observes the viewer's current item and immersive state for the page
 * its component serves.
 */
public final class PresenterHolder extends ViewerPresenterHolder {
    public final ViewerAdapterBase component;

    public PresenterHolder(ViewerAdapterBase component) {
        this.component = component;
    }

    @Override
    public ViewerAdapterBase getComponent() {
        return component;
    }
}
