/*
 * Two methods: the screen's AppState, and a message shown with an integer duration passed as
 * given.
 */
package app.events;

import app.filelist2.AppState;

/**
 * What a browse screen offers the objects working for it: its shared state and a short message
 * (shown for the given Snackbar duration).
 */
public interface Listener {
    AppState getHolder();

    void showMessage(String message, int duration);
}
