/*
 * Single helper that updates a MutableLiveData from any thread.
 */
package app.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** State updates for the media sessions. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Sets data's value: setValue on the main thread, postValue elsewhere. */
    public static void setState(MutableLiveData data, Object value) {
        // setValue must run on the main thread, so other threads post instead and their value is
        // delivered later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
