/*
 * HomeComponent for the videos folder screen, built from its fragment; all three parts are made
 * once in the constructor and the getters return them unchanged.
 */
package app.videos;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomeHost;
import app.home.HomeHolder;
import app.mediapicker.MediaPickerController;

/**
 * The videos folder screen's component: the fragment as host, its presenter (a
 * MediaPickerController) as controller and the HOME tab's holder as navigator.
 */
public final class FolderController implements HomeComponent {
    public final VideosFoldersFragment fragment;
    public final MediaPickerController controller;
    public final HomeHolder navigator;

    public FolderController(VideosFoldersFragment fragment) {
        this.fragment = fragment;
        // The controller is given this component while the constructor still runs, before
        // navigator is set, so it must not read the navigator during its own construction.
        this.controller = new MediaPickerController(this);
        this.navigator = fragment.createSettings();
    }

    @Override
    public final HomeHost getHost() {
        return fragment;
    }

    @Override
    public final HomeController getController() {
        return controller;
    }

    @Override
    public final HomeHolder getNavigator() {
        return navigator;
    }
}
