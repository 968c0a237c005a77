/*
 * One enum serves several producers, so a value has meaning only against the producer that set it.
 * For example, LoaderTask moves between IDLE, LOADING and LOADED.
 */
package loading;

/**
 * Where a load, task or counter stands. Callers compare against the constant their producer
 * sets: repositories and file nodes go NOT_LOADED, LOADING, LOADED; counter states report READY;
 * tasks end in SUCCESS, DONE or FINISHED; a running controller moves between IDLE, RUNNING and
 * PAUSED.
 */
public enum LoadState {
    NOT_LOADED,
    IDLE,
    LOADING,
    RUNNING,
    PAUSED,
    READY,
    LOADED,
    SUCCESS,
    DONE,
    FINISHED
}
