/*
 * accepts is true only for ImageItem, so null and every other ViewerItem kind are refused.
 */
package imagedata;

import app.ads2.ViewerItem;

/** The image page's view model: it takes image items. */
public final class ViewerViewModel extends app.ads2.ViewerViewModel {
    @Override
    public boolean accepts(ViewerItem item) {
        return item instanceof ImageItem;
    }
}
