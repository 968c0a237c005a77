/*
 * Static helpers on store.Controller; reset writes its LiveData through set, which picks the call
 * to use by thread.
 */
package core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import loading.LoadState;

import store.Controller;

/**
 * The shared behaviour of store.Controller holders.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Count back to 0 and state back to IDLE. */
    public static void reset(Controller controller) {
        controller.setCount(0);
        set(controller.getPrimaryData(), LoadState.IDLE);
    }

    /** A cache request for the holder starts (file2.FilePresenter's file-info load): LOADING. */
    public static void retain(Controller controller) {
        imageloading.ImageLoader.track(controller);
    }

    /** setValue on the main thread, postValue elsewhere. */
    static void set(MutableLiveData data, Object value) {
        // setValue may only be called on the main thread and updates at once. Elsewhere postValue
        // queues the value, and if several posts arrive before the main thread runs, only the last
        // is seen.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
