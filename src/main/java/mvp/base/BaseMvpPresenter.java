package mvp.base;

/**
 * Base of a page presenter (ViewerPresenter): the page's scope it belongs to, the hooks its view
 * calls when created and attached, and the list's scroll position, kept here as the sum of the
 * scrolled distances reported by onScrolled.
 */
public abstract class BaseMvpPresenter {
    /** How far the page's list has scrolled from its top, in pixels. */
    public int scrollOffset;

    /** The component (fragment, page presenter and host state) this presenter serves. */
    public abstract Object getPresenterScope();

    /** The page's view was created. */
    public abstract void onCreateView();

    /** The page's view is attached: the presenter subscribes to its sources. */
    public abstract void onAttach();

    /** The list scrolled by scrolledDistance pixels (negative towards the top). */
    public void onScrolled(int scrolledDistance) {
        this.scrollOffset += scrolledDistance;
    }
}
