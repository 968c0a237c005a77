// Stand-in for the Play Core library's connection to a Play Store service (obfuscated in the served
// libraries): posts a request with the task source it completes. There is no Play Store service
// to bind to here, so each posted request runs at once and answers on its own.
package remote;

import pending.TaskSource;

public final class RemoteService {
    public final void post(Runnable request, TaskSource source) {
        request.run();
    }
}
