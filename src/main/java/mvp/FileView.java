package mvp;

import presenter.PresenterState;

/**
 * The view a BasePresenter is attached to: it holds the states of its pages by pager position.
 */
public interface FileView {
    /** The state of the page at position, or null when that page has none. */
    PresenterState getState(int position);
}
