/*
 * Builds and holds the three parts of the media folder screen from its fragment. The presenter
 * receives this object and reaches the fragment back through its mvp field.
 */
package ui.folders;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomeHost;
import app.home.HomeHolder;

/**
 * The media folder screen's component: the fragment as host, a MediaFoldersPresenter as
 * controller and the HOME tab's holder as navigator.
 */
public final class FileItem implements HomeComponent {
    public final MediaFoldersFragment fragment;
    public final MediaFoldersPresenter presenter;
    public final HomeHolder navigator;

    public FileItem(MediaFoldersFragment fragment) {
        this.fragment = fragment;
        // The presenter gets this object before navigator is assigned. MediaFoldersPresenter's
        // constructor only stores the reference.
        this.presenter = new MediaFoldersPresenter(this);
        // createSettings is called once per FileItem, so the navigator lives as long as this
        // component.
        this.navigator = fragment.createSettings();
    }

    @Override
    public final HomeHost getHost() {
        return fragment;
    }

    @Override
    public final HomeController getController() {
        return presenter;
    }

    @Override
    public final HomeHolder getNavigator() {
        return navigator;
    }
}
