/*
 * Runs one UseCase through ExecutorDispatcher with logging executors that run each command at
 * once. The log therefore records, in order, which executor every step passed through and what the
 * callback received.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

import usecase.UseCase;

/**
 * Every file operation runs through ExecutorDispatcher: the shared pool passed as operator and
 * notifier stands for the dispatcher's own executors, progress posted by the use case arrives
 * before its result, both on the notifier.
 */
public class ExecutorDispatcherTest {

    @Test
    public void runsOnItsOwnExecutorsAndDeliversProgressBeforeTheResult() {
        List<String> log = new ArrayList<>();
        // Runs the command inline after logging, so the use case's work happens inside execute and
        // the log order is fixed.
        Executor operator = command -> {
            log.add("operator");
            command.run();
        };
        Executor notifier = command -> {
            log.add("notifier");
            command.run();
        };
        // Empty Event subclasses, compared by identity, tell the progress event apart from the
        // result.
        Event progress = new Event() {
        };
        Event done = new Event() {
        };
        UseCase useCase = new UseCase() {
            @Override
            public Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
                publishProgress.postResponse(progress);
                return done;
            }
        };
        // The progress event arrives through onError and the result through onSuccess; each is
        // logged by identity, and anything else is logged as "other".
        UseCaseCallback callback = new UseCaseCallback() {
            @Override
            public void onError(Event event) {
                log.add(event == progress ? "progress" : "other");
            }

            @Override
            public void onSuccess(Event event) {
                log.add(event == done ? "done" : "other");
            }
        };

        // Both extra arguments are direct executors that log nothing, so every logged step went
        // through the constructor's operator or notifier.
        new ExecutorDispatcher(operator, notifier).execute(useCase, other -> false, callback,
                DirectExecutorHolder.directExecutor, DirectExecutorHolder.directExecutor);

        // Trace: the operator runs execute, which posts progress through the notifier before
        // returning done, which goes through the notifier a second time.
        assertEquals(Arrays.asList("operator", "notifier", "progress", "notifier", "done"), log);
    }
}
