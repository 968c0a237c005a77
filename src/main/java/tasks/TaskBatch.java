/*
 * A Task whose LoadState other code sets directly through stateData. Primary and secondary data
 * are the same LiveData, so a TaskGroup waiting on it sees whatever is set there. count is a plain
 * counter: active above 0, over the limit above 1.
 */
package tasks;

import androidx.lifecycle.MutableLiveData;

import app.browser.ContentHost;
import loading.LoadState;

/**
 * A step of a TaskGroup that other code completes: IDLE until it is marked LOADED (the HOME tab's
 * restore of its child screens).
 */
public final class TaskBatch implements Task, ContentHost {
    public final MutableLiveData stateData = new MutableLiveData(LoadState.IDLE);
    public int count;

    @Override
    public MutableLiveData getPrimaryData() {
        return stateData;
    }

    @Override
    public boolean isActive() {
        return count > 0;
    }

    @Override
    public MutableLiveData getSecondaryData() {
        return stateData;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void reset() {
        count = 0;
        // reset clears count and puts the state back to IDLE, so a TaskGroup started afterwards
        // waits for LOADED again.
        stateData.setValue(LoadState.IDLE);
    }

    @Override
    public boolean isOverLimit() {
        return count > 1;
    }

    @Override
    public int getCount() {
        return count;
    }
}
