/*
 * Exposes a PlayerMvp taken from the given ActivityDelegate's toolbar field at construction, so
 * later changes to that field are not seen here.
 */
package app.fileviewer;

import app.gesture.ActivityDelegate;
import app.player.PlayerMvp;

/**
 * The file page's component (ClickDispatcher's case 12, the page's "Open with" button): viewer is
 * the viewer screen's player holder, whose presenter hands the shown item to another app.
 */
public final class FileViewerComponent {
    public final PlayerMvp viewer;

    public FileViewerComponent(ActivityDelegate delegate) {
        this.viewer = delegate.toolbar;
    }
}
