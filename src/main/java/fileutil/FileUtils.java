/*
 * Static helpers called from file rows. One forwards a live-data update to
 * utils.FileUtils.updateValue, and the rest set an icon's scale type, set a view's enabled flag or
 * convert dp to pixels.
 */
package fileutil;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

/** Small view and live-data helpers of the file rows and their action mode. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Sets the value only when it differs, so observers hear real changes only. */
    public static void setValueSafely(MutableLiveData data, Object value) {
        utils.FileUtils.updateValue(data, value);
    }

    /** A media file's thumbnail fills its icon; other files show their type icon whole. */
    public static void setMediaIcon(ImageView icon, boolean isMedia) {
        icon.setScaleType(isMedia ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public static void disableView(View view) {
        view.setEnabled(false);
    }

    public static void enableView(View view) {
        view.setEnabled(true);
    }

    /** dp in pixels at the view's display density, truncated. */
    public static int dp(View view, int dp) {
        // Truncation, not rounding: 3 dp at density 1.5 is 4.5, giving 4 px, and 8 dp at density
        // 2.75 gives 22.
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
