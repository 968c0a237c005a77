/*
 * Holds the item now shown, which observers compare against, and a test of which items are
 * accepted.
 */
package app.ads2;

import app.viewmodel.BaseViewModel;

public abstract class ViewerViewModel extends BaseViewModel {
    public ViewerItem current;

    public abstract boolean accepts(final ViewerItem item);
}
