package app.filebrowser;

import navigation.Navigator;

/**
 * Gives access to the home screen's controller, host and navigator.
 */
public interface HomeComponent {
    HomeController getController();

    HomeHost getHost();

    Navigator getNavigator();

    /** The host (the list fragment), as the file-event listener reads it. */
    default HomeHost getFragment() {
        return getHost();
    }
}
