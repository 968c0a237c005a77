/*
 * Request for loading images. It has no fields; matches rejects a null other, then compares the
 * two with Checks.areEqual.
 */
package app.media.request;

import app.usecase.RequestMatcher;
import range.Checks;

public final class ImageRequest implements RequestMatcher {

    public ImageRequest() {
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");

        return Checks.areEqual(this, other);
    }
}
