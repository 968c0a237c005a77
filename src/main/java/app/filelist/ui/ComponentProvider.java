package app.filelist.ui;

/**
 * Gives access to the home component.
 */
public interface ComponentProvider {
    HomeComponent getHomeComponent();
}
