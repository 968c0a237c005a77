/*
 * Matches another request only when Checks.areEqual reports it equal to this instance; a null
 * argument fails the parameter check first.
 */
package app.media.request;

import app.usecase.RequestMatcher;

import range.Checks;

public final class IdentityRequestValue
        implements RequestMatcher {

    @Override // app.usecase.RequestMatcher
    public final boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
