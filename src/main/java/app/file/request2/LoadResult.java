/*
 * Event that holds the folder result LoadUseCase gets from a request's options.
 */
package app.file.request2;

import app.usecase.Event;
import media.result.NewFolderResult;
import range.Checks;

public final class LoadResult implements Event {

    public final NewFolderResult loader;

    public LoadResult(FileOptionsRequest fileOptionsRequest, NewFolderResult loader2) {
        Checks.checkParameter(fileOptionsRequest, "request");
        this.loader = loader2;
    }
}
