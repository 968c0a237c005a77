/*
 * Request that carries a DirCounterState filter, with recursive fixed at false; one request
 * matches another when Checks.areEqual finds the two equal.
 */
package app.file.request2;

import app.state5.DirCounterState;
import app.usecase.RequestMatcher;
import range.Checks;

public class SelectionRequest implements RequestMatcher {

    public final DirCounterState filter;
    public final boolean recursive = false;

    public SelectionRequest(DirCounterState dirCounterState) {
        // The filter is stored without a parameter check.
        this.filter = dirCounterState;
    }

    @Override
    public final boolean matches(RequestMatcher requestMatcher) {
        Checks.checkParameter(requestMatcher, "other");
        return Checks.areEqual(this, requestMatcher);
    }
}
