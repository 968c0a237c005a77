package contract;

/**
 * The view side of the app's MVP screens: a fragment that a presenter drives implements it
 * through its screen's own contract (app.media.player.PlayerContract for the viewer).
 */
public interface BaseContract {
    /** Shows message at the bottom of the screen for duration (a Snackbar length). */
    void showMessage(String message, int duration);
}
