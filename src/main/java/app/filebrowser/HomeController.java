package app.filebrowser;

/**
 * Contract between the home screen and its presenter.
 */
public interface HomeController {
    HomeComponent getScreen();

    void observeData();

    void showPermissionTips();
}
