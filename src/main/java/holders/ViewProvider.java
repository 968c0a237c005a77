/*
 * A row that implements only getView also satisfies views.ViewOwner, since getItemView defaults to
 * the same view.
 */
package holders;

import android.view.View;

/** A list row that serves the view it inflated. */
public interface ViewProvider extends views.ViewOwner {
    View getView();

    /** The same view, as the row lookups (ui.ViewFinder) and check listeners read it. */
    @Override
    default View getItemView() {
        return getView();
    }
}
