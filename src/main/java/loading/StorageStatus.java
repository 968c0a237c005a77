package loading;

import androidx.lifecycle.MutableLiveData;

import app.ui.state.CounterViewModel;

/**
 * A CounterViewModel's load status under the state.Controller names (CounterViewModel.status):
 * TaskDispatcher's case 7 moves the root storage to RUNNING through it.
 */
public final class StorageStatus implements state.Controller {
    public final CounterViewModel owner;

    public StorageStatus(CounterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public MutableLiveData getRegistry() {
        return owner.getPrimaryData();
    }

    @Override
    public MutableLiveData getRegistryOwner() {
        return owner.getSecondaryData();
    }

    @Override
    public void onResume() {
        owner.reset();
    }

    @Override
    public boolean isMultiple() {
        return owner.isOverLimit();
    }

    @Override
    public boolean isActive() {
        return owner.isActive();
    }

    @Override
    public void setCount(int count) {
        owner.setCount(count);
    }

    @Override
    public int getCount() {
        return owner.getCount();
    }
}
