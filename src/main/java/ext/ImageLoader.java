/*
 * Static view helpers: one tints an icon from the theme, one sets relative padding, and two start
 * or cancel Glide loads.
 */
package ext;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Image and padding helpers for list rows.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Tints an icon with the theme's secondary text colour, so it reads on the row background. */
    public static void styleIcon(ImageView view) {
        TypedValue value = new TypedValue();
        // When the theme lacks the attribute, the icon keeps whatever tint it had.
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, value, true)) {
            // A non-zero resourceId means the attribute points to a colour resource, possibly a
            // selector, which is loaded with the theme; zero means data holds a plain colour
            // value.
            ColorStateList tint = value.resourceId != 0
                    ? view.getContext().getResources().getColorStateList(value.resourceId, view.getContext().getTheme())
                    : ColorStateList.valueOf(value.data);
            ImageViewCompat.setImageTintList(view, tint);
        }
    }

    /** Sets the same start and end padding, keeping top and bottom. */
    public static void setHorizontalPadding(View view, int padding) {
        // The padding is relative, so start and end follow the layout direction: under
        // right-to-left layout, start is the right side.
        view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
    }

    /** Cancels a pending load into the view and clears what it shows. */
    public static void clearImage(ImageView view) {
        Glide.with(view).clear(view);
    }

    /**
     * Loads a drawable resource into the view for the fragment's lifetime. flags is the default
     * argument mask of the caller and chooses nothing here.
     */
    public static void loadImage(ImageView view, int drawableRes, Fragment fragment, int flags) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load pauses
        // and is cleared along with the fragment.
        Glide.with(fragment).load(drawableRes).into(view);
    }
}
