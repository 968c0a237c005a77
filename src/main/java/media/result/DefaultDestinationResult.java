/*
 * Result for a default-destination request. FileRequestResult sets success from the file and keeps
 * the boolean flag, while this class stores the typed request.
 */
package media.result;

import app.file.request.DefaultDestinationRequest;
import app.files.FileNode;

import range.Checks;

public final class DefaultDestinationResult extends FileRequestResult {

    public final DefaultDestinationRequest request;

    public DefaultDestinationResult(
            DefaultDestinationRequest request,
            FileNode file,
            boolean canceled
    ) {

        super(request, file, canceled);

        Checks.checkNotNullParameter(request, "request");
        this.request = request;

    }

    /**
     * Shortcut with no file and the flag false, so success is false.
     */
    public DefaultDestinationResult(
        DefaultDestinationRequest request
    ) {
        this(request, null, false);
    }
}
