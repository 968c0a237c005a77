package utils;

import androidx.lifecycle.MutableLiveData;

/**
 * Small helpers shared by many screens.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True for an id the app's resources can hold: aapt ids carry a package byte. */
    public static boolean isResourceId(int id) {
        return (id >>> 24) != 0;
    }

    /** Sets value on data only when it differs, so observers are not woken for the same value. */
    public static void updateValue(MutableLiveData data, Object value) {
        if (!java.util.Objects.equals(data.getValue(), value)) {
            data.setValue(value);
        }
    }

    /**
     * Stops a fade running on view, so the half alpha the row sets for an unsupported item
     * (SelectableItemHolder.render) is not overwritten when the fade ends.
     */
    public static void dim(android.view.View view) {
        view.animate().cancel();
    }

    /** Puts view back to full alpha after dim, stopping any fade first. */
    public static void undim(android.view.View view) {
        if (view.getAlpha() != 1f) {
            view.animate().cancel();
            view.setAlpha(1f);
        }
    }
}
