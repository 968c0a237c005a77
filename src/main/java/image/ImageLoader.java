/*
 * Static helpers for folder rows and their action mode: Glide loads and clears on image views, a
 * visibility switch, byte-size formatting and tinting of a menu's icons from the theme.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.files.FileNode;

/** Image and small view helpers of the folder rows and their action mode. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Cancels a pending load into the view and clears what it shows. */
    public static void clear(ImageView view) {
        Glide.with(view).clear(view);
    }

    /** Loads the file's thumbnail into the view, tied to the fragment's lifecycle (mask: Kotlin defaults). */
    public static void load(ImageView view, FileNode file, Fragment fragment, int mask) {
        // Glide.with(fragment) needs an attached fragment; the request is paused and cleared with
        // that fragment's lifecycle.
        Glide.with(fragment).load(file.getUri()).into(view);
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A byte count in the system's short unit form. */
    public static String format(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** Tints the menu's icons with the theme's control colour, so they read on the action bar. */
    public static void tintMenu(Menu menu, Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlNormal, value, true);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not reach other drawables
                // loaded from the same resource; wrap makes tinting work before API 21.
                icon = DrawableCompat.wrap(icon.mutate());
                // A resource id wins: an attribute that points at a colour resource is resolved
                // through ContextCompat, while an inline colour has resourceId 0 and is read from
                // data.
                DrawableCompat.setTint(icon, value.resourceId != 0 ? ContextCompat.getColor(activity, value.resourceId) : value.data);
                item.setIcon(icon);
            }
        }
    }
}
