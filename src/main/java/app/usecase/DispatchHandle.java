/*
 * Back-reference to the RequestDispatcher that each queued request belongs to.
 */
package app.usecase;

public final class DispatchHandle {
    public final RequestDispatcher request;

    public DispatchHandle(RequestDispatcher request) {
        this.request = request;
    }
}
