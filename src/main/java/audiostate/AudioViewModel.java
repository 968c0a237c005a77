/*
 * Restricts the viewer's pages to AudioViewerItem instances; any other item, or null, is rejected.
 */
package audiostate;

import app.ads2.ViewerItem;
import app.ads2.ViewerViewModel;

import audioviewer.AudioViewerItem;

/** The audio page's view model: it takes audio items. */
public final class AudioViewModel extends ViewerViewModel {
    @Override
    public boolean accepts(ViewerItem item) {
        return item instanceof AudioViewerItem;
    }
}
