/*
 * Adapts the Screen callbacks to presenter hooks: onCreate runs onAttach, onViewCreated runs
 * onCreateView, and getBindings returns getPresenterScope. restore() records the pager position,
 * then calls onScrolled(0), which runs any work a subclass does on scroll without changing the
 * offset.
 */
package mvp.base;

import app.base2.Presenter;
import app.base2.Screen;

/**
 * Base of a page presenter (ViewerPresenter), the Screen its page component hands to
 * BaseMvpFragment: the fragment's creation attaches it to its sources (onAttach), the view's
 * creation runs onCreateView, and the restore at the page's pager position starts the first load
 * the way a scroll does (onScrolled). The list's scroll position is kept as the sum of the
 * scrolled distances.
 */
public abstract class BaseMvpPresenter implements Screen {
    /** The page's position in the pager (-1 when it was given none). */
    public int position = -1;
    /** How far the page's list has scrolled from its top, in pixels. */
    public int scrollOffset;

    /** The component (fragment, page presenter and host state) this presenter serves. */
    public abstract Presenter getPresenterScope();

    /** The page's view was created. */
    public abstract void onCreateView();

    /** The page is created: the presenter subscribes to its sources. */
    public abstract void onAttach();

    /** The list scrolled by scrolledDistance pixels (negative towards the top). */
    public void onScrolled(int scrolledDistance) {
        // The offset is a running sum, so scrolling 120 down and then 40 up leaves 80. Nothing
        // here resets it.
        this.scrollOffset += scrolledDistance;
    }

    @Override
    public final void onCreate() {
        onAttach();
    }

    @Override
    public final void onViewCreated() {
        onCreateView();
    }

    @Override
    public final void restore(int position) {
        this.position = position;
        onScrolled(0);
    }

    @Override
    public final Presenter getBindings() {
        return getPresenterScope();
    }
}
