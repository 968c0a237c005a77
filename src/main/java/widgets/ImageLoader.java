/*
 * Stateless static helpers for player controls: position text, seek bar layers and progress, icon
 * tints and visibility. The two tint helpers hand their work to imaging.ImageLoader, and the icon
 * helpers set tints through ImageViewCompat.
 */
package widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.dravavel.fileall.R;

import java.util.Locale;

/** View helpers of the viewer's player controls. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Whether a duration or position in ms is known (players report unknown ones as MIN_VALUE + 1 or MIN_VALUE). */
    public static boolean isKnownDuration(long ms) {
        return ms > Long.MIN_VALUE + 1;
    }

    /** "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long ms) {
        // Negative input counts as zero, and the result is cut to whole seconds: 3,725,000 ms
        // gives 1:02:05 and 65,000 ms gives 1:05.
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        // Locale.ROOT keeps the digits ASCII whatever the device locale is.
        return hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }

    /** The layer id of the seek bar's progress drawable, or null when it has no such layer. */
    public static Drawable findLayerDrawable(SeekBar seekBar, int layerId) {
        Drawable progress = seekBar.getProgressDrawable();
        // A progress drawable that is not a LayerDrawable also gives null.
        return progress instanceof LayerDrawable ? ((LayerDrawable) progress).findDrawableByLayerId(layerId) : null;
    }

    public static void tintDrawable(Drawable drawable, Context context, int tintRes, int legacyRes) {
        imaging.ImageLoader.applyTint(drawable, context, tintRes, legacyRes);
    }

    public static void refreshTint(Drawable drawable, Context context, boolean redraw) {
        imaging.ImageLoader.refreshTint(drawable, context, redraw);
    }

    /** Control icons on a dark background. */
    public static void setDarkTint(ImageView view) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(view.getContext(), R.color.app_system_icon_tint_on_dark));
    }

    /** Control icons on a light background. */
    public static void setLightTint(ImageView view) {
        ImageViewCompat.setImageTintList(view, ContextCompat.getColorStateList(view.getContext(), R.color.app_system_icon_tint));
    }

    /**
     * setIcon(view, iconRes, tint) with Kotlin's default-argument mask: a tint given (bit 2 clear)
     * replaces the view's tint.
     */
    public static void setIcon$default(ImageView view, int iconRes, ColorStateList tint, int defaultsMask) {
        view.setImageResource(iconRes);
        // setPlayIcon passes mask 14 (binary 1110), which has the 4 bit set, so the view keeps its
        // tint; a mask of 0 sets the given tint, and a null tint removes it.
        if ((defaultsMask & 4) == 0) {
            ImageViewCompat.setImageTintList(view, tint);
        }
    }

    /** The play button shows "play". */
    public static void setPlayIcon(ImageView view) {
        setIcon$default(view, R.drawable.ic_player_action_play, null, 14);
        // The description is set with the icon, so accessibility services announce the play
        // action.
        view.setContentDescription(view.getContext().getString(R.string.player_action_play));
    }

    public static void setSeekProgress(SeekBar seekBar, int progress, boolean animate) {
        // The animated setProgress overload exists only from API 24; older levels jump straight to
        // the value.
        if (Build.VERSION.SDK_INT >= 24) {
            seekBar.setProgress(progress, animate);
        } else {
            seekBar.setProgress(progress);
        }
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden control gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
