/*
 * Immutable record of one queued request: the use case, its request value, the callback, both
 * executors, and the handle of the dispatcher that queued it.
 */
package app.usecase;

import java.util.concurrent.Executor;

import usecase.UseCase;
import range.Checks;

public final class PendingRequest {
    public final DispatchHandle bundle;
    /**
     * Not null-checked, unlike the other arguments, so a request may have no callback.
     */
    public final UseCaseCallback callback;
    public final Executor notifier;
    public final Executor operator;
    public final UseCase useCase;
    public final RequestMatcher requestValue;

    public PendingRequest(DispatchHandle bundle, UseCase useCase, RequestMatcher requestValue, UseCaseCallback callback, Executor operator, Executor notifier) {
        Checks.checkParameterIsNotNull(bundle, "useCaseBundleResponse");
        Checks.checkParameterIsNotNull(useCase, "useCase");
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(operator, "operator");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        this.bundle = bundle;
        this.useCase = useCase;
        this.requestValue = requestValue;
        this.callback = callback;
        this.operator = operator;
        this.notifier = notifier;
    }
}
