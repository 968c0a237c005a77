/*
 * Builds a new RequestDispatcher that runs on the background executor and delivers to the main
 * executor; CacheManager wraps one of type 0 in Checks.lazy for its folder-size dispatcher.
 */
package app.cache;

import app.injection.MainExecutors;
import loader.FileLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.usecase.RequestDispatcher;

import java.util.concurrent.Executor;

public final class ExecutorProvider extends Lambda implements Function0 {

    public final int type;

    public final MainExecutors executors;

    public ExecutorProvider(MainExecutors executors, int type) {
        super(0);
        this.type = type;
        this.executors = executors;
    }

    @Override
    public final Object invoke() {
        FileLoader baseExecutors = this.executors;
        // Type 0 gives a dispatcher built with 3 as its last argument, and any other type one
        // built with 1; both outer branches repeat the same inner choice, so only the type
        // decides.
        int i = this.type;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // backgroundExecutor is itself lazy and is first read here, when the
                        // dispatcher is created.
                        return new RequestDispatcher((Executor) baseExecutors.backgroundExecutor.getValue(), baseExecutors.mainExecutor, 3);
                    default:
                        return new RequestDispatcher((Executor) baseExecutors.backgroundExecutor.getValue(), baseExecutors.mainExecutor, 1);
                }
            default:
                switch (i) {
                    case 0:
                        return new RequestDispatcher((Executor) baseExecutors.backgroundExecutor.getValue(), baseExecutors.mainExecutor, 3);
                    default:
                        return new RequestDispatcher((Executor) baseExecutors.backgroundExecutor.getValue(), baseExecutors.mainExecutor, 1);
                }
        }
    }
}
