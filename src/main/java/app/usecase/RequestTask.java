/*
 * Carries the arguments of an execute call made off the main thread, so the dispatcher can perform
 * that call later on its handler.
 */
package app.usecase;

import java.util.concurrent.Executor;

import usecase.UseCase;

public final class RequestTask implements Runnable {
    public final RequestDispatcher dispatcher;
    public final UseCaseCallback callback;
    public final Executor notifier;
    public final Executor operator;
    public final UseCase useCase;
    public final RequestMatcher requestValue;

    public RequestTask(RequestDispatcher dispatcher, UseCase useCase, RequestMatcher requestValue,
                UseCaseCallback callback, Executor operator, Executor notifier) {
        this.dispatcher = dispatcher;
        this.useCase = useCase;
        this.requestValue = requestValue;
        this.callback = callback;
        this.operator = operator;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        RequestDispatcher dispatcher = this.dispatcher;
        // Performs the same two steps, in the same order, as a direct execute call on the main
        // thread.
        RequestDispatcher.enqueueOrMerge(dispatcher, this.useCase, this.requestValue, this.callback, this.operator, this.notifier);
        RequestDispatcher.drainPending(dispatcher);
    }
}
