/*
 * Dispatcher that submits a UseCaseRunner to an operator executor and has results delivered on a
 * notifier executor. Its own executors are defaults, used when a caller passes the shared direct
 * executor.
 */
package app.usecase;

import java.util.concurrent.Executor;

import usecase.UseCase;
import app.executors.ExecutorPool;
import range.Checks;

public final class ExecutorDispatcher implements Dispatcher {
    /**
     * Default notifier, substituted when the caller's notifier is the shared direct executor.
     */
    public final Executor notifier;
    /**
     * Default operator, substituted under the same rule as the notifier.
     */
    public final Executor operator;

    public ExecutorDispatcher(Executor operator, Executor notifier) {
        Checks.checkParameterIsNotNull(operator, "operator");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        this.operator = operator;
        this.notifier = notifier;
    }

    @Override
    public final void execute(UseCase useCase, RequestMatcher requestValue, UseCaseCallback callback, Executor operator, Executor notifier) {
        Executor operator2;
        Executor notifier2;
        Checks.checkParameterIsNotNull(useCase, "useCase");
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(operator, "operator");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        // The shared pool acts as a marker. If the caller passes it, the dispatcher's own executor
        // is used instead; any other executor passes through unchanged.
        ExecutorPool executorPool = DirectExecutorHolder.directExecutor;
        if (Checks.areEqual(operator, executorPool)) {
            operator2 = this.operator;
        } else {
            operator2 = operator;
        }
        // For example, passing the direct pool as notifier with a custom operator runs the work on
        // the custom operator and the callbacks on this.notifier.
        if (Checks.areEqual(notifier, executorPool)) {
            notifier2 = this.notifier;
        } else {
            notifier2 = notifier;
        }
        // The callback goes inside the runner, so it runs on the notifier chosen above and not on
        // the operator.
        operator2.execute(new UseCaseRunner(useCase, requestValue, callback, notifier2));
    }
}
