/*
 * Picks the LiveData update call that is allowed on the current thread.
 */
package uiupdate;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** LiveData updates from any thread. */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    /** Hands value to data's observers: setValue on the main thread, postValue elsewhere. */
    public static void observe(MutableLiveData data, Object value) {
        // postValue delivers later, on the main thread, and several posts made before delivery
        // keep only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
