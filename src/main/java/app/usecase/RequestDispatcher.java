/*
 * Queue that limits how many use cases run at once. execute routes each call through
 * enqueueOrMerge and then drainPending, either directly on the main thread or via a posted
 * RequestTask. Requests wait in pending, where equal ones are merged by RequestMatcher.matches;
 * drainPending moves the newest into running and hands it to the ExecutorDispatcher, wrapping the
 * callback in a ListenerAdapter that also holds the request. Both lists are plain ArrayLists with
 * no locking.
 */
package app.usecase;

import android.os.Handler;
import android.os.Looper;

import app.cache.ListenerAdapter;
import kotlin.collections.CollectionsKt;
import app.config.AppConfig;
import usecase.UseCase;
import range.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class RequestDispatcher implements scope.TaskScope {
    public final DispatchHandle matcher;
    /**
     * Upper bound on the size of running; with a value of 0 or less, drainPending never starts
     * anything.
     */
    public final int maxConcurrent;
    public final ExecutorDispatcher executors;
    /**
     * Waiting requests; the end of the list is the next one drainPending starts.
     */
    public final ArrayList pending;
    /**
     * Requests handed to the executor.
     */
    public final ArrayList running;

    public RequestDispatcher(Executor operator, Executor notifier, int maxConcurrent) {
        Checks.checkParameterIsNotNull(operator, "operator");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        this.maxConcurrent = maxConcurrent;
        this.executors = new ExecutorDispatcher(operator, notifier);
        this.pending = new ArrayList();
        this.running = new ArrayList();
        this.matcher = new DispatchHandle(this);
    }

    // Ignores a request equal to a running one; otherwise queues it, or moves an equal queued one to the end.
    public static final void enqueueOrMerge(RequestDispatcher requestDispatcher, UseCase useCase,
            RequestMatcher requestValue, UseCaseCallback callback, Executor operator,
            Executor notifier) {
        Object requestMatcher;
        // Running requests are searched first. A match there drops the new request entirely,
        // including its callback and executors.
        ArrayList arrayList = requestDispatcher.running;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                requestMatcher = null;
                break;
            }
            Object next = it.next();
            PendingRequest pendingRequest = (PendingRequest) next;
            pendingRequest.getClass();
            Checks.checkParameterIsNotNull(requestValue, "other");
            // Each stored request's matches is called with the new value as its argument, so the
            // match depends on the stored request's implementation.
            if (pendingRequest.requestValue.matches(requestValue)) {
                requestMatcher = next;
                break;
            }
        }
        // Pending is searched only when nothing running matched.
        if (((PendingRequest) requestMatcher) == null) {
            ArrayList arrayList2 = requestDispatcher.pending;
            Iterator it2 = arrayList2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    requestMatcher = null;
                    break;
                }
                Object next2 = it2.next();
                PendingRequest pendingRequest2 = (PendingRequest) next2;
                pendingRequest2.getClass();
                Checks.checkParameterIsNotNull(requestValue, "other");
                if (pendingRequest2.requestValue.matches(requestValue)) {
                    requestMatcher = next2;
                    break;
                }
            }
            PendingRequest pendingRequest3 = (PendingRequest) requestMatcher;
            if (pendingRequest3 == null) {
                // A new request is appended at the end, making it the next one to start.
                arrayList2.add(new PendingRequest(requestDispatcher.matcher, useCase, requestValue, callback, operator, notifier));
            } else if (!Checks.areEqual(arrayList2.get(CollectionsKt.getLastIndex(arrayList2)), pendingRequest3)) {
                arrayList2.remove(pendingRequest3);
                arrayList2.add(pendingRequest3);
            }
        }
    }

    // Starts the most recently queued request while below the concurrency limit.
    public static final void drainPending(RequestDispatcher requestDispatcher) {
        ArrayList arrayList = requestDispatcher.running;
        // Nothing starts once running has reached the limit.
        if (arrayList.size() >= requestDispatcher.maxConcurrent) {
            return;
        }
        ArrayList arrayList2 = requestDispatcher.pending;
        if (arrayList2.isEmpty()) {
            return;
        }
        // Removes from the end, so the most recent or most recently refreshed request runs first.
        // For example, with maxConcurrent 2, one running request and pending [B, C, A], A starts
        // and running reaches 2. Each call starts at most one request.
        PendingRequest pendingRequest = (PendingRequest) arrayList2.remove(CollectionsKt.getLastIndex(arrayList2));
        // The request is added to running before it is dispatched, so later enqueueOrMerge calls
        // see it as running.
        arrayList.add(pendingRequest);
        pendingRequest.getClass();
        ExecutorDispatcher executorDispatcher = requestDispatcher.executors;
        Checks.checkParameterIsNotNull(executorDispatcher, "uch");
        UseCase fileUtils = pendingRequest.useCase;
        RequestMatcher requestValue = pendingRequest.requestValue;
        UseCaseCallback obj = pendingRequest.callback;
        // The callback is wrapped together with the pending request, and that wrapper is what the
        // use case's results reach.
        UseCaseCallback listenerAdapter = new ListenerAdapter(pendingRequest, obj);
        Executor operator = pendingRequest.operator;
        Executor notifier = pendingRequest.notifier;
        executorDispatcher.execute(fileUtils, requestValue, listenerAdapter, operator, notifier);
    }

    @Override
    public final void execute(UseCase useCase, RequestMatcher requestValue,
            UseCaseCallback callback, Executor operator, Executor notifier) {
        Checks.checkParameterIsNotNull(useCase, "useCase");
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(operator, "operator");
        Checks.checkParameterIsNotNull(notifier, "notifier");
        Handler handler = AppConfig.handler;
        // On the main thread the queue is updated at once. From any other thread the same two
        // steps are posted to AppConfig.handler as a RequestTask.
        if (Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            enqueueOrMerge(this, useCase, requestValue, callback, operator, notifier);
            drainPending(this);
        } else {
            AppConfig.handler.post(new RequestTask(this, useCase, requestValue, callback, operator, notifier));
        }
    }
}
