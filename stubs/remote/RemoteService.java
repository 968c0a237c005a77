// Stand-in for the Play Core library's connection to a Play Store service (obfuscated in the served
// libraries): posts a request with the task source it completes. There is no Play Store service
// to bind to here, so each posted request runs at once and answers on its own.
package remote;

import java.util.concurrent.Executor;

import app.usecase.Dispatcher;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseCallback;
import app.usecase.UseCaseRunner;
import pending.TaskSource;
import usecase.UseCase;

public final class RemoteService implements Dispatcher {
    public final void post(Runnable request, TaskSource source) {
        request.run();
    }

    /**
     * A use case posted to the service (OnTapListener's backup sign-in): like post, it runs at once
     * and answers through the notifier (at once too when there is none).
     */
    @Override
    public final void execute(UseCase useCase, RequestMatcher requestValue, UseCaseCallback callback,
            Executor operator, Executor notifier) {
        new UseCaseRunner(useCase, requestValue, callback, notifier != null ? notifier : Runnable::run).run();
    }
}
