/*
 * Adapts a MainHomeVideosFilesFragment to HomeComponent. The fragment serves as the adapter
 * factory, a FileListPresenter built with this host is the component provider, and the fragment's
 * getMvpView result is the helper. Every field is assigned once in the constructor.
 */
package app.ui.holder;

import app.home.HomeHolder;
import app.filelist.ui.HomeAdapterFactory;
import app.filelist.ui.ComponentProvider;
import app.filelist.ui.HomeComponent;
import file.list.FileListPresenter;

public final class ScreenHost implements HomeComponent {
    public final MainHomeVideosFilesFragment screen;
    public final HomeHolder			binding;
    public final FileListPresenter viewModelHolder;
    /** The same fragment, as the info loader (LoadTask) reads it. */
    public final MainHomeVideosFilesFragment view;

    public ScreenHost(MainHomeVideosFilesFragment fileListFragment) {
        // The presenter is built before screen and binding are assigned, so its constructor would
        // find those fields still null.
        this.viewModelHolder = new FileListPresenter(this);
        this.screen = fileListFragment;
        this.view = fileListFragment;
        int i = MainHomeVideosFilesFragment.DEFAULT_MODE;
        // The view is captured once, at construction; later getMvpView results are not picked up.
        this.binding = fileListFragment.getMvpView();
    }

    @Override
    public final HomeAdapterFactory adapterFactory() {
        return screen;
    }

    @Override
    public final ComponentProvider componentProvider() {
        return viewModelHolder;
    }

    @Override
    public final HomeHolder getHelper() {
        return binding;
    }
}
