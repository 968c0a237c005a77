package app.activity;

import app.component.FileComponent;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomeHost;
import app.filebrowser.HomePresenter;

/**
 * Adapts the fragment to HomeComponent, exposing it as host, its own presenter as controller, and
 * its component as navigator.
 */
public final class ComponentHolder implements HomeComponent {
    public final ImageFoldersFragment activity;
    public final FileComponent component;
    public final HomePresenter lifecycle = new HomePresenter(this);

    public ComponentHolder(ImageFoldersFragment activity) {
        this.activity = activity;
        // The flags value is read but never used.
        int i = ImageFoldersFragment.DEFAULT_FLAGS2;
        // Creates the component once, at construction, from the fragment.
        this.component = activity.createComponent();
    }

    @Override
    public final HomeHost getHost() {
        return this.activity;
    }

    @Override
    public final HomeController getController() {
        return this.lifecycle;
    }

    @Override
    public final FileComponent getNavigator() {
        return this.component;
    }
}
