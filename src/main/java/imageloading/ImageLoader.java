/*
 * Moves a store.Controller holder through LOADING and LOADED by writing its primary data through
 * set, which works from any thread; the reset and the collector wait are delegated.
 */
package imageloading;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import loading.LoadState;
import loading.ResultCollector;
import render.Renderer;
import store.Controller;

/**
 * Load-state steps of the storage holders (StorageLoader, StorageEventHandler): a holder's primary
 * data holds its LoadState.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The holder starts loading. */
    public static void track(Controller holder) {
        set(holder.getPrimaryData(), LoadState.LOADING);
    }

    /** The holder has loaded: count 1, state LOADED. */
    public static void register(Controller holder) {
        // The count is set before LOADED is published, so observers woken by the state read the
        // new count.
        holder.setCount(1);
        set(holder.getPrimaryData(), LoadState.LOADED);
    }

    /** The holder is released: count back to 0, state back to IDLE. */
    public static void unregister(Controller holder) {
        core.ImageLoader.reset(holder);
    }

    /** Runs callback once every holder added to the collector has loaded, while renderer is alive. */
    public static void observe(ResultCollector collector, Renderer renderer, Function0 callback) {
        collector.whenDone(renderer, callback);
    }

    static void set(MutableLiveData data, Object value) {
        // setValue delivers at once but is allowed only on the main thread. postValue hands the
        // value over to the main thread, and several posts made before it runs keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
