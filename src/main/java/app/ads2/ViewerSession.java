/*
 * Exposes a session's component and the hook that starts observing player data.
 */
package app.ads2;

public interface ViewerSession {
    ViewerAdapterBase getComponent();

    void observe();
}
