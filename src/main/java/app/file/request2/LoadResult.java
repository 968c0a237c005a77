package app.file.request2;

import app.usecase.Event;
import loader.Loader;
import range.Checks;

/**
 * Event carrying the loader built for a request; the request is checked but not kept.
 */
public final class LoadResult implements Event {

    public final Loader loader;

    public LoadResult(FileOptionsRequest fileOptionsRequest, Loader loader2) {
        Checks.checkParameter(fileOptionsRequest, "request");
        this.loader = loader2;
    }
}
