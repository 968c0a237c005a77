/*
 * Two members: the content presenter getter, and openPlaylist, which switches by integer id.
 */
package app.content;

import app.pages.ContentPresenter;

/**
 * What follows the stored content choice of the HOME tab (ContentNavigator): its presenter (view)
 * and the switch to the content with an id.
 */
public interface PlaylistOpener {
    ContentPresenter getView();

    void openPlaylist(int id);
}
