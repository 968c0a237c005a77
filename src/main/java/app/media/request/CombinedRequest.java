/*
 * Request holding three lists, given as from, to and target and kept in that order. None of them
 * is null-checked; matches rejects only a null other, then compares with Checks.areEqual.
 */
package app.media.request;

import app.usecase.RequestMatcher;
import range.Checks;

import java.util.List;

public final class CombinedRequest implements RequestMatcher {

    public final List firstList;
    public final List secondList;
    public final List thirdList;

    public CombinedRequest(List from, List to, List target) {
        super();
        this.firstList = from;
        this.secondList = to;
        this.thirdList = target;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
