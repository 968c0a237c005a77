/*
 * Adapts an image-folders fragment to the HomeComponent interface. The fragment serves as the
 * host, a FilePresenter built over this holder serves as the controller, and the component the
 * fragment creates serves as the navigator. Every getter returns a value fixed when the holder is
 * constructed.
 */
package app.activity;

import app.home.HomeHolder;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomeHost;
import ui.presenter.FilePresenter;

public final class ComponentHolder implements HomeComponent {
    public final ImageFoldersFragment fragment;
    public final HomeHolder component;
    /**
     * Field initializers run before the constructor body, so this presenter receives the holder
     * while fragment and component are still null.
     */
    public final FilePresenter lifecycle = new FilePresenter(this);

    public ComponentHolder(ImageFoldersFragment activity) {
        this.fragment = activity;
        int i = ImageFoldersFragment.DEFAULT_FLAGS2;
        // The fragment builds the navigator component once per holder, and getNavigator returns
        // that same instance every time.
        this.component = activity.createComponent();
    }

    @Override
    public final HomeHost getHost() {
        return this.fragment;
    }

    @Override
    public final HomeController getController() {
        return this.lifecycle;
    }

    @Override
    public final HomeHolder getNavigator() {
        return this.component;
    }
}
