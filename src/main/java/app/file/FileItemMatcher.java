/*
 * Matches viewer items that are FileItem instances and rejects every other item, including null.
 */
package app.file;

import app.ads2.ViewerItem;
import app.ads2.ViewerViewModel;

public final class FileItemMatcher extends ViewerViewModel {
    @Override
    public final boolean accepts(ViewerItem item) {
        return item instanceof FileItem;
    }
}
