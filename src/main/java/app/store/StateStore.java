/*
 * store.Controller built from two LiveData objects and an int: state starts IDLE and serves as
 * primary data, count as secondary data. setCount writes value, which alone decides isActive and
 * isOverLimit; reset defers to core.ImageLoader.reset.
 */
package app.store;

import androidx.lifecycle.MutableLiveData;

import loading.LoadState;

/**
 * The per-holder store slot a CounterViewModel is created with: a counted holder whose primary
 * data holds its load state (the storage scan marks the root's slot as loading).
 */
public final class StateStore implements store.Controller {
    public final MutableLiveData state = new MutableLiveData(LoadState.IDLE);
    public final MutableLiveData count = new MutableLiveData();
    public int value;

    @Override
    public MutableLiveData getPrimaryData() {
        return state;
    }

    @Override
    public boolean isActive() {
        return value > 0;
    }

    @Override
    public MutableLiveData getSecondaryData() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.value = count;
    }

    @Override
    public void reset() {
        core.ImageLoader.reset(this);
    }

    @Override
    public boolean isOverLimit() {
        // With value 1 the slot is active but not over the limit; 2 or more makes it both.
        return value > 1;
    }

    @Override
    public int getCount() {
        return value;
    }
}
