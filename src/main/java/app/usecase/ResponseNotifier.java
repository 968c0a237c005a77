/*
 * Runnable that delivers one response to a callback on whatever executor runs it.
 */
package app.usecase;

import range.Checks;

public final class ResponseNotifier implements Runnable {
    public final int kind;
    public final UseCaseCallback callback;
    public final Event response;

    public ResponseNotifier(UseCaseCallback useCaseCallback, Event response, int i) {
        this.kind = i;
        this.callback = useCaseCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Event event = this.response;
        UseCaseCallback useCaseCallback = this.callback;
        // Kind 0 calls onError, and every other value calls onSuccess. UseCaseRunner passes 0 from
        // postResponse and 1 from run.
        switch (i) {
            case 0:
                Checks.checkParameterIsNotNull(useCaseCallback, "$useCaseCallback");
                Checks.checkParameterIsNotNull(event, "$response");
                useCaseCallback.onError(event);
                return;
            default:
                Checks.checkParameterIsNotNull(useCaseCallback, "$useCaseCallback");
                Checks.checkParameterIsNotNull(event, "$response");
                useCaseCallback.onSuccess(event);
                return;
        }
    }
}
