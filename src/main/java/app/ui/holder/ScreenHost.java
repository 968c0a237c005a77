package app.ui.holder;

import binding.ScreenBinding;
import app.filelist.ui.HomeAdapterFactory;
import app.filelist.ui.ComponentProvider;
import app.filelist.ui.HomeComponent;
import file.list.FileListPresenter;

/**
 * Exposes the file list screen, its presenter and its view binding to components that take a
 * HomeComponent.
 */
public final class ScreenHost implements HomeComponent {
    public final FileListFragment screen;
    public final ScreenBinding			binding;
    public final FileListPresenter viewModelHolder;

    public ScreenHost(FileListFragment fileListFragment) {
        // The presenter is built before screen and binding are assigned, so its constructor must
        // not read them through this host.
        this.viewModelHolder = new FileListPresenter(this);
        this.screen = fileListFragment;
        int i = FileListFragment.FLAGS;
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
    public final ScreenBinding getHelper() {
        return binding;
    }
}
