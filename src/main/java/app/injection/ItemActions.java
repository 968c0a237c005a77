/*
 * ParasiteHost bound to a Services instance, passed to Services.resolveHost. release drops this
 * host's request through FileUtils.removeRequest.
 */
package app.injection;

import app.parasite.ParasiteCreator;
import app.parasite.ParasiteHost;
import app.util3.FileUtils;

public final class ItemActions implements ParasiteHost {
    public final int mode;
    public final ParasiteCreator host;

    public ItemActions(Services host) {
        this.mode = 0;
        this.host = host;
    }

    /**
     * value is not read; this constructor only sets mode to 1.
     */
    public ItemActions(Services host, int value) {
        this.mode = 1;
        this.host = host;
    }

    @Override
    public ParasiteCreator getHost() {
        return host;
    }

    /** release, as the list view models call it when they are cleared. */
    public final void dispose() {
        release();
    }

    public final void release() {
        // Both modes make the same removeRequest call, so mode does not change what release does.
        switch (this.mode) {
            case 0:
                FileUtils.removeRequest(this);
                return;
            default:
                FileUtils.removeRequest(this);
        }
    }
}
