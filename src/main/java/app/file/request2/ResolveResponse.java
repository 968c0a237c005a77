package app.file.request2;

import app.file.result.ResolveResult;
import app.usecase.Event;
import range.Checks;

/**
 * Holds only the resolve outcome; the request is checked non-null but not kept.
 */
public final class ResolveResponse implements Event {

    public final ResolveResult outcome;

    public ResolveResponse(ResolveRequest request, ResolveResult resolveResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = resolveResult;
    }
}
