/*
 * Carries a context and credentials for a sign-in, and matches another request only when it is
 * also a LoginRequest holding the identical Credentials object.
 */
package login;

import android.content.Context;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import auth.Credentials;

/** The backup's sign-in request (OnTapListener's panel branch); the same account is the same request. */
public final class LoginRequest implements RequestMatcher, Event {
    public final Context context;
    public final Credentials credentials;

    public LoginRequest(Context context, Credentials credentials) {
        this.context = context;
        this.credentials = credentials;
    }

    @Override
    public boolean matches(RequestMatcher other) {
        // This compares references, so two distinct Credentials objects with equal contents do not
        // match.
        return other instanceof LoginRequest && ((LoginRequest) other).credentials == credentials;
    }
}
