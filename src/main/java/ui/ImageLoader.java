package ui;

import android.content.Context;
import android.view.Menu;

import java.util.Collection;
import java.util.Collections;

import store.Controller;

/**
 * The FILE tab's menu and load-state helpers, under the name its fragment and action modes call
 * them: menu items shown or hidden together, menu icons enabled, the delete confirmation text, and
 * a holder's LOADING / LOADED marks (the same marks the cache requests set).
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void setItemsVisible(Menu menu, boolean visible) {
        app.files2.ImageLoader.setAllItemsVisible(menu, visible);
    }

    public static void prepareItems(Menu menu) {
        app.files2.ImageLoader.enableMenuIcons(menu);
    }

    /** The delete confirmation message for the files (one file named, or a count). */
    public static String describeFiles(Collection files, Context context) {
        return app.files2.ImageLoader.buildDeleteMessage(files == null ? Collections.emptyList() : files, context);
    }

    public static void markLoading(Controller holder) {
        imageloading.ImageLoader.track(holder);
    }

    public static void markLoaded(Controller holder) {
        imageloading.ImageLoader.register(holder);
    }

    public static void register(Controller holder) {
        imageloading.ImageLoader.register(holder);
    }

    public static void unregister(Controller holder) {
        imageloading.ImageLoader.unregister(holder);
    }
}
