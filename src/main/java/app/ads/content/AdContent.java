/*
 * Base of loaded ads keyed by an IdRef; release frees the SDK object through destroy, and does so
 * at most once.
 */
package app.ads.content;

import refs.IdRef;

/**
 * A loaded ad for a placement. release frees the SDK ad once it is replaced or no longer shown;
 * cancel does the same for a slot that goes away.
 */
public abstract class AdContent {
    public final IdRef key;
    public boolean released;

    protected AdContent(IdRef key) {
        this.key = key;
    }

    public final void release() {
        // The released flag makes repeat calls do nothing, including a cancel that follows a
        // release.
        if (!released) {
            released = true;
            destroy();
        }
    }

    public final void cancel() {
        release();
    }

    protected abstract void destroy();
}
