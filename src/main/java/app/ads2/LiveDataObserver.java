/*
 * Feeds two player LiveData streams into the viewer's presenter, with index choosing the stream an
 * instance serves. Index 0 compares each posted item with the view model's current item to set
 * visibility. Any other index forwards a posted boolean to setActive.
 */
package app.ads2;

import androidx.lifecycle.Observer;

import range.Checks;

import viewer.BaseViewerFragment;

public final class LiveDataObserver implements Observer {
    public final int index;
    public final ViewerPresenterHolder owner;

    public LiveDataObserver(final ViewerPresenterHolder owner, final int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        final int index = this.index;
        final ViewerSession session = this.owner;
        switch (index) {
            default: {
                // Unboxing throws NullPointerException if null is posted.
                final boolean condition = (boolean)o;
                Checks.checkNotNull(session, "this$0");
                session.getComponent().getPresenter().setActive((boolean)condition);
                break;
            }
            case 0:
                final ViewerItem item = (ViewerItem)o;
                Checks.checkNotNull(session, "this$0");
                Checks.checkNotNull(item, "it");
                final ViewerFragmentView view = session.getComponent().getPresenter();
                // The view is visible only when the posted item equals ViewerViewModel.current.
                // The presenter must be a BaseViewerFragment or the cast fails.
                view.setVisible(Checks.areEqual(
                    item, ((ViewerViewModel)((BaseViewerFragment)session.getComponent().getPresenter()).viewModelLazy.getValue())
                        .current
                ));
                break;
        }
    }
}
