/*
 * Static-only forwarder to app.util.Async.dispatchWithDefaults that passes every argument
 * unchanged.
 */
package app.async;

import app.usecase.Dispatcher;
import app.usecase.RequestMatcher;
import usecase.UseCase;
import app.usecase.UseCaseCallback;

/** app.util.Async's dispatch under the name the media sessions call. */
public final class Async {
    /**
     * The private constructor means the class is never instantiated; it offers only a static
     * method.
     */
    private Async() {
    }

    public static void execute(Dispatcher dispatcher, UseCase useCase, RequestMatcher request, UseCaseCallback callback, int defaultMask) {
        app.util.Async.dispatchWithDefaults(dispatcher, useCase, request, callback, defaultMask);
    }
}
