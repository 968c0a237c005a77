/*
 * popBackStack only enqueues the pop. getParentFragmentManager throws IllegalStateException if the
 * fragment is not attached to a manager.
 */
package app.details;

/** Closes the details page (ClickDispatcher's case 11): the page leaves the back stack. */
public final class DetailsPresenter {
    public final DetailsFragment fragment;

    public DetailsPresenter(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void close() {
        fragment.getParentFragmentManager().popBackStack();
    }
}
