/*
 * Forwards menu and message work to app.files2.ImageLoader and load marks to
 * imageloading.ImageLoader, and tints menu icons itself. register and markLoading both call track,
 * and unregister and markLoaded both call register. Each pair is therefore two names for the same
 * mark, and callers may use either.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.dravavel.fileall.R;

import java.util.Collection;
import java.util.Collections;

import store.Controller;

/**
 * The FILE tab's menu and load-state helpers, under the name its fragment and action modes call
 * them: menu items shown or hidden together, menu icons enabled and tinted, the delete
 * confirmation text, and a holder's LOADING / LOADED marks (the same marks the cache requests set).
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
        // A null collection is passed on as an empty list, so the message builder never receives
        // null.
        return app.files2.ImageLoader.buildDeleteMessage(files == null ? Collections.emptyList() : files, context);
    }

    public static void markLoading(Controller holder) {
        imageloading.ImageLoader.track(holder);
    }

    public static void markLoaded(Controller holder) {
        imageloading.ImageLoader.register(holder);
    }

    /**
     * A file-operation task starts: LOADING before its work is dispatched (as FileController.open
     * tracks its delete probe), so its observers wait for the result.
     */
    public static void register(Controller task) {
        imageloading.ImageLoader.track(task);
    }

    /** A task that needs no background work (a placeholder file) is done at once: LOADED. */
    public static void unregister(Controller task) {
        imageloading.ImageLoader.register(task);
    }

    /** Tints every icon of the action-mode menu with the cab icon colour. */
    public static void tintMenu(Menu menu, Context context) {
        // The tint is applied twice: to the item through MenuItemCompat and to the icon drawable
        // itself.
        ColorStateList tint = ContextCompat.getColorStateList(context, R.color.cab_icon_tint);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            MenuItemCompat.setIconTintList(item, tint);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate comes before wrap so that the tint changes only this item's drawable, not
                // other drawables loaded from the same resource that share its constant state.
                Drawable wrapped = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTintList(wrapped, tint);
                // The wrapped drawable is set back on the item because DrawableCompat.wrap may
                // return a new object. Tinting that object alone would not change what the menu
                // shows.
                item.setIcon(wrapped);
            }
        }
    }
}
