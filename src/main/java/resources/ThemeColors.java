/*
 * Static wrapper that turns a colour resource into a ColorStateList through ContextCompat, which
 * applies the context's theme where the platform supports it.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** Colour-state lists of the app's colour resources. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
