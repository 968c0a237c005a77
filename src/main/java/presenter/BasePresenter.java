/*
 * An abstract presenter that records its view and page position on attach, and keeps the page's
 * state only when the subclass accepts it.
 */
package presenter;

import app.viewmodel.BaseViewModel;

import mvp.FileView;

/**
 * A page presenter kept as a ViewModel (FilePresenter): attach binds it to its view at a pager
 * position and takes that page's state, when supportsState accepts its kind; otherwise state
 * stays null.
 */
public abstract class BasePresenter extends BaseViewModel {
    /** The view this presenter is attached to, null before attach. */
    public FileView view;
    /** The page position given to attach, -1 before. */
    public int position = -1;
    /** The attached page's state, null when there is none or its kind is not supported. */
    public PresenterState state;

    /** Whether this presenter can show a page with the given state. */
    public abstract boolean supportsState(PresenterState item);

    public void attach(FileView view, int position) {
        this.view = view;
        this.position = position;
        // The view is asked again on every attach, so re-attaching replaces the earlier state.
        PresenterState pageState = view.getState(position);
        // Example: a null state, or one that supportsState rejects, leaves state null.
        // supportsState is never called with null.
        this.state = pageState != null && supportsState(pageState) ? pageState : null;
    }
}
