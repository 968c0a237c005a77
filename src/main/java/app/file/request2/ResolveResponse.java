/*
 * Event wrapping the RenameResult from ResolveUseCase; the request is required non-null but is not
 * kept.
 */
package app.file.request2;

import media.result.RenameResult;
import app.usecase.Event;
import range.Checks;

public final class ResolveResponse implements Event {

    public final RenameResult outcome;

    public ResolveResponse(ResolveRequest request, RenameResult resolveResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = resolveResult;
    }
}
