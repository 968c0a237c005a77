package app.file2;

/**
 * Screen that binds an ad slot and loads the current file.
 */
public interface FileScreen {

    FilePresenterProvider getState();

    /** Ties the ad slot to the view lifecycle and requests its ad. */
    void bindState();

    /** Loads the current file, hands it to the sink and observes its state. */
    void loadState();
}
