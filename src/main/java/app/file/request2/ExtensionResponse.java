/*
 * Event carrying the ToggleHiddenResult of ExtensionUseCase; the request is required non-null but
 * is not stored.
 */
package app.file.request2;

import media.result.ToggleHiddenResult;
import app.usecase.Event;
import range.Checks;

public final class ExtensionResponse implements Event {

    public final ToggleHiddenResult outcome;

    public ExtensionResponse(ExtensionRequest request, ToggleHiddenResult extensionResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = extensionResult;
    }
}
