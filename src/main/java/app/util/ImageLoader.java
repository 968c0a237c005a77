/*
 * Static entry point taking any store.Controller and forwarding it unchanged to
 * core.ImageLoader.reset, the same call StateStore.reset makes.
 */
package app.util;

import store.Controller;

/**
 * Shared refresh of app.store holders: the same reset as every store.Controller.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Count back to 0 and state back to IDLE. */
    public static void refresh(Controller controller) {
        core.ImageLoader.reset(controller);
    }
}
