package app.filebrowser;

import navigation.Navigator;

/**
 * Gives access to the home screen's controller, host and navigator.
 */
public interface HomeComponent {
    HomeController getController();

    HomeHost getHost();

    Navigator getNavigator();

    /** The controller, as the search listener reads it. */
    default HomeController getValue() {
        return getController();
    }

    /** The controller, as the home list's delete dialog reads it. */
    default HomeController getDelegate() {
        return getController();
    }

    /** The host (the list fragment), as the file-event listener reads it. */
    default HomeHost getFragment() {
        return getHost();
    }
}
