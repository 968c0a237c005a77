package app.filebrowser;

import navigation.Navigator;

/**
 * Gives access to the home screen's controller, host and navigator.
 */
public interface HomeComponent {
    HomeController getController();

    HomeHost getHost();

    Navigator getNavigator();
}
