/*
 * Contract for running a use case with a request value, doing the work on operator and delivering
 * the callback on notifier.
 */
package app.usecase;

import java.util.concurrent.Executor;

import usecase.UseCase;

public interface Dispatcher {
    void execute(UseCase useCase, RequestMatcher requestValue, UseCaseCallback callback,
            Executor operator, Executor notifier);
}
