/*
 * Enum held by a session's state LiveData; IDLE is the starting value.
 */
package app.session;

/** What a media session is doing besides loading: waiting for a permission, or failed. */
public enum SessionState {
    IDLE,
    /** Waiting for its permission to be granted before it loads. */
    RUNNING,
    /** Its permission check did not complete. */
    FAILED
}
