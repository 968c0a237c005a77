/*
 * Narrows the viewer model to video: any item that is not a VideoViewerItem, null included, is
 * rejected.
 */
package ui.viewer.model;

import app.ads2.ViewerItem;
import app.ads2.ViewerViewModel;

import videoviewer.VideoViewerItem;

/** The video page's view model: it takes video items. */
public final class VideoViewerViewModel extends ViewerViewModel {
    @Override
    public boolean accepts(ViewerItem item) {
        return item instanceof VideoViewerItem;
    }
}
