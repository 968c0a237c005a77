/*
 * Built once per FILE tab fragment, it creates the tab's FileActionController and looks up the
 * activity's navigation controller. The four listener fields all hold one CompositeFileListener,
 * so a listener registered through one name receives events sent through any other.
 */
package app.filelist2;

import com.dravavel.fileall.MainActivity;

import app.browse.FileActionController;
import media.CompositeFileListener;
import navigation.NavigationController;

/**
 * The FILE tab's shared state, made once by FileListFragment (its MVP.View holder): the tab's
 * fragment and the controller that runs its actions. The storage and folder pages reach it through
 * their parent fragment.
 */
public final class AppState {
    public final FileListFragment fragment;
    public final FileActionController controller;
    /**
     * The tab's list events (refresh, flag all, flag one, reorder, search text): each folder page's
     * ViewerPresenter registers its file-operation listener here for as long as the page lives.
     */
    public final CompositeFileListener fileEvents = new CompositeFileListener();
    /** fileEvents, as the search listener sends it the query. */
    public final CompositeFileListener searchFilter = fileEvents;
    /** fileEvents, as the controller (un)flags the pages' rows. */
    public final CompositeFileListener selection = fileEvents;
    /** fileEvents, as a finished compress task selects its row. */
    public final CompositeFileListener selectionTracker = fileEvents;
    /** The activity's navigation controller; its host holds the file left pending to reveal. */
    public final NavigationController navigationHolder;

    public AppState(FileListFragment fragment) {
        this.fragment = fragment;
        // The controller receives this object before navigationHolder is assigned, so reading that
        // field during the controller's own construction would give null.
        this.controller = new FileActionController(this);
        // requireActivity throws if the fragment is not attached, and the cast requires the host
        // activity to be MainActivity.
        this.navigationHolder = ((MainActivity) fragment.requireActivity()).getComponent().controller;
    }
}
