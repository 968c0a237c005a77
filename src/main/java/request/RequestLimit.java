package request;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import login.LoginRequest;
import usecase.UseCase;

/**
 * The backup's sign-in use case (OnTapListener's panel branch, limit 10): tries the request up to
 * limit times; an error is posted when its account is not signed in. The request is the answer
 * either way, so its callback reads the account.
 */
public final class RequestLimit extends UseCase {
    public final int limit;

    public RequestLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        LoginRequest request = (LoginRequest) requestValue;
        for (int attempt = 0; attempt < limit; attempt++) {
            if (request.credentials.isSignedIn()) {
                return request;
            }
        }
        publishProgress.postResponse(request);
        return request;
    }
}
