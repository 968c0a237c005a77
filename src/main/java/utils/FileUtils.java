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
}
