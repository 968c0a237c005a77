/*
 * Wraps a LiveData of LoadState, starting at IDLE, that other code reads and waits on.
 * getLoadState treats a missing value as IDLE. setLoadState uses setValue on the main thread and
 * postValue elsewhere, since LiveData's setValue must run on the main thread. subscribe runs a
 * callback when the state is LOADED.
 */
package app.flow;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import loading.LoadState;
import render.Renderer;
import views.ViewUtils;

/**
 * One load's progress as a LoadState (IDLE, LOADING, LOADED) that can be waited on: a media
 * session's load, or a batch of them (Batch).
 */
public class Flow implements Task {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    public final LoadState getLoadState() {
        LoadState value = state.getValue();
        return value == null ? LoadState.IDLE : value;
    }

    /** setValue on the main thread, postValue elsewhere. */
    public final void setLoadState(LoadState value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            // postValue delivers later on the main thread, so a getLoadState call right after may
            // still show the old value.
            state.postValue(value);
        }
    }

    @Override
    public final void subscribe(Renderer renderer, Function0 callback) {
        ViewUtils.observeUntil(state, renderer, value -> {
            if (value != LoadState.LOADED) {
                return false;
            }
            callback.invoke();
            return true;
        });
    }
}
