/*
 * Static drawable and view helpers for file rows: tinting on old and new APIs, redrawing a
 * drawable, clearing a Glide load and marking a holder loaded.
 */
package imaging;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image helpers of the file rows. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Tints the drawable with the colour-state list tintRes (API 21 on) or the colour legacyRes
     * (below), as the app's drawable tints do.
     */
    public static void applyTint(android.graphics.drawable.Drawable drawable, android.content.Context context, int tintRes, int legacyRes) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // setTintList lets the tint follow the drawable's state, so pressed or disabled
            // colours come from one list.
            drawable.setTintList(androidx.core.content.ContextCompat.getColorStateList(context, tintRes));
        } else {
            // Below API 21 only one colour applies; SRC_IN paints it over the drawable's opaque
            // pixels and keeps the drawable's shape.
            drawable.setColorFilter(androidx.core.content.ContextCompat.getColor(context, legacyRes), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Makes a new tint show: the drawable resolves its tint again for its current state, and with
     * redraw it is also invalidated at once.
     */
    public static void refreshTint(android.graphics.drawable.Drawable drawable, android.content.Context context, boolean redraw) {
        drawable.setState(drawable.getState());
        if (redraw) {
            // invalidateSelf asks the drawable's callback, usually its view, to draw again now
            // rather than at the next draw.
            drawable.invalidateSelf();
        }
    }

    /** Cancels a pending load into the view and clears what it shows. */
    public static void clear(ImageView view) {
        Glide.with(view).clear(view);
    }

    /** The holder got its result (the FILE tab's back-path lookup): count 1, state LOADED. */
    public static void update(store.Controller holder) {
        imageloading.ImageLoader.register(holder);
    }
}
