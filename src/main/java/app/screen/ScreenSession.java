/*
 * Home component for an audio folders screen: it supplies the fragment as host, a ScreenController
 * as controller and the fragment's settings as navigator.
 */
package app.screen;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomeController;
import app.filebrowser.HomeHost;
import app.home.HomeHolder;
import app.screencontrol.ScreenController;

public final class ScreenSession implements HomeComponent {
    public final AudioFoldersFragment host;
    public final ScreenController bridge;
    public final HomeHolder settings;

    public ScreenSession(final AudioFoldersFragment host) {
        // Runs before host and settings are assigned, so anything ScreenController reads from this
        // session during its construction finds them null.
        bridge = new ScreenController(this);
        this.host = host;
        settings = host.createSettings();
    }

    @Override
    public final HomeHost getHost() {
        return host;
    }

    @Override
    public final HomeController getController() {
        return bridge;
    }

    @Override
    public final HomeHolder getNavigator() {
        return settings;
    }
}
