/*
 * Runs a use case on the thread that executes it and posts results to the callback through the
 * notifier. The use case receives the runner itself, so it can report an error through
 * postResponse before returning; the value it returns is then delivered as a success.
 */
package app.usecase;

import java.util.concurrent.Executor;

import usecase.UseCase;
import range.Checks;

public final class UseCaseRunner implements Runnable {
    public final UseCaseCallback callback;
    public final Executor notifier;
    public final UseCase useCase;
    public final RequestMatcher requestValue;

    public UseCaseRunner(UseCase useCase, RequestMatcher requestValue, UseCaseCallback callback, Executor notifier) {
        Checks.checkParameterIsNotNull(useCase, "useCase");
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        this.useCase = useCase;
        this.requestValue = requestValue;
        this.callback = callback;
        this.notifier = notifier;
    }

    /**
     * Posts kind 0, so the callback's onError receives the event. Nothing is posted when the
     * callback is null.
     */
    public final void postResponse(Event responseValue) {
        Checks.checkParameterIsNotNull(responseValue, "responseValue");
        UseCaseCallback useCaseCallback = this.callback;
        if (useCaseCallback != null) {
            this.notifier.execute(new ResponseNotifier(useCaseCallback, responseValue, 0));
        }
    }

    @Override
    public final void run() {
        // The use case runs synchronously on the current thread, which is the operator executor
        // when ExecutorDispatcher submitted this runner.
        Event response = this.useCase.execute(this.requestValue, this);
        UseCaseCallback useCaseCallback = this.callback;
        if (useCaseCallback != null) {
            // Posts kind 1, so the callback's onSuccess receives the value returned. A null
            // response is only rejected later, when ResponseNotifier runs.
            this.notifier.execute(new ResponseNotifier(useCaseCallback, response, 1));
        }
    }
}
