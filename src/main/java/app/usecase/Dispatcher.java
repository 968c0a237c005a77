package app.usecase;

import java.util.concurrent.Executor;

import app.domain.FileUtils;

/**
 * Runs a use case on operator and delivers its result on notifier.
 */
public interface Dispatcher {
    void execute(FileUtils useCase, RequestMatcher requestValue, UseCaseCallback callback,
            Executor operator, Executor notifier);
}
