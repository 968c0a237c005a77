/*
 * Feeds five keyed requests to a RequestDispatcher capped at one running request, whose operator
 * only queues runnables. It then runs those runnables by hand to record the order in which the use
 * case saw the requests.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import usecase.UseCase;

/** Row metadata requests: a request equal to a running one is dropped, the cap holds, the newest queued runs next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestDispatcherTest {
    /**
     * Requests match when both are Keys with equal names; this is how the dispatcher finds
     * duplicates.
     */
    private static final class Key implements RequestMatcher {
        final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public boolean matches(RequestMatcher other) {
            return other instanceof Key && ((Key) other).name.equals(name);
        }
    }

    @Test
    public void mergesMatchingRequestsAndRunsOneAtATimeNewestFirst() {
        List<Runnable> started = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // Stores each runnable instead of running it, so nothing executes until the loop below
        // drains the list.
        Executor operator = started::add;
        Executor notifier = Runnable::run;
        UseCase useCase = new UseCase() {
            @Override
            public Event execute(RequestMatcher request, UseCaseRunner publishProgress) {
                ran.add(((Key) request).name);
                return new Event() {
                };
            }
        };
        // A cap of 1 lets only one request be started at a time.
        RequestDispatcher dispatcher = new RequestDispatcher(operator, notifier, 1);

        // Trace: the first a starts; the second a matches the running one and is dropped; b and c
        // wait; the last b matches the waiting b, so two requests stay pending.
        for (String name : new String[] {"a", "a", "b", "c", "b"}) {
            dispatcher.execute(useCase, new Key(name), null, operator, notifier);
        }
        assertEquals(1, started.size());
        assertEquals(2, dispatcher.pending.size());

        // Each finished run lets the dispatcher start the next pending request, which adds a new
        // runnable to started, so the loop runs until none is left.
        while (!started.isEmpty()) {
            started.remove(0).run();
        }
        // With newest-first order, b running ahead of c shows that the repeated b made it the
        // newest queued request.
        assertEquals(Arrays.asList("a", "b", "c"), ran);
    }
}
