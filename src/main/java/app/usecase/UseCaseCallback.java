/*
 * Receives a use case's failure or success event.
 */
package app.usecase;

public interface UseCaseCallback {
    void onError(Event event);

    void onSuccess(Event event);
}
