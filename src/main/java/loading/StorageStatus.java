/*
 * Exposes the request behind a counted status through one getter.
 */
package loading;

/**
 * A counted request's status (CounterViewModel.status, a status.StatusFlow): TaskDispatcher's case 7
 * moves the request it reads to RUNNING.
 */
public interface StorageStatus {
    store.Store getRequest();
}
