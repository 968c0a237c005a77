package app.file.request2;

import app.file.result.ExtensionResult;
import app.usecase.Event;
import range.Checks;

/**
 * Holds only the toggle outcome; the request is not kept.
 */
public final class ExtensionResponse implements Event {

    public final ExtensionResult outcome;

    public ExtensionResponse(ExtensionRequest request, ExtensionResult extensionResult) {
        Checks.checkNotNullParameter(request, "request");
        this.outcome = extensionResult;
    }
}
