package app.filelist2;

import app.browse.FileActionController;

/**
 * The FILE tab's shared state, made once by FileListFragment (its MVP.View holder): the tab's
 * fragment and the controller that runs its actions. The storage and folder pages reach it through
 * their parent fragment.
 */
public final class AppState {
    public final FileListFragment fragment;
    public final FileActionController controller;

    public AppState(FileListFragment fragment) {
        this.fragment = fragment;
        this.controller = new FileActionController(this);
    }
}
