/*
 * Runnable binding one dispatcher to one request, both fixed at construction.
 */
package app.usecase;

/**
 * Carries a finished request's release onto the main thread: it leaves the running list and the
 * freed slot goes to the next queued request (kind 15 of the shrunk l_2 grab-bag, whose other kinds
 * are player and ads internals).
 */
public final class ReleaseTask implements Runnable {
    public final RequestDispatcher dispatcher;
    public final PendingRequest request;

    public ReleaseTask(RequestDispatcher dispatcher, PendingRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        dispatcher.running.remove(request);
        // Removal comes first so the drain already sees the freed slot.
        RequestDispatcher.drainPending(dispatcher);
    }
}
