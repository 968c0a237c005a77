package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;

import range.Checks;

import app.storage.SharedStorageRoot;

import app.store.Controller;
import app.store.StateStore;

import app.util.ImageLoader;

/**
 * Count-backed controller: active means at least one item, multiple means more than one.
 */
public final class CounterViewModel extends ScopedBase implements Controller {
    /**
     * getLiveData and getLiveCount return this same LiveData instance.
     */
    public final MutableLiveData liveCount = new MutableLiveData();
    public int count;
    public final Lazy factory = Checks.lazy(StateFactory.PRIMARY);
    public final StateStore stateStore = new StateStore();
    /** The counter feature (OnTapListener's onEvent): its state, shared objects, saved counts and save runner. */
    public final MutableLiveData counterState = new MutableLiveData();
    public final counterevents.CounterComponents components = counterevents.CounterComponents.INSTANCE;
    public final counterdata.CounterRepository repository = new counterdata.CounterRepository();
    public final app.usecase.Dispatcher scope = new app.usecase.ExecutorDispatcher(java.util.concurrent.Executors.newSingleThreadExecutor(), Runnable::run);
    /**
     * The all-storage root the storage scan fills, under the name the storage loader reads: the
     * same object as bindings, which the first repository load reads.
     */
    public final SharedStorageRoot rootStorage = bindings;

    /** The store slot the holder was created with. */
    public final StateStore getStore() {
        return this.stateStore;
    }

    @Override
    public final MutableLiveData getLiveData() {
        return this.liveCount;
    }

    @Override
    public final boolean isActive() {
        return this.count > 0;
    }

    @Override
    public final MutableLiveData getLiveCount() {
        return this.liveCount;
    }

    @Override
    public final void setCount(int count) {
        // Only the field changes; observers of liveCount are not notified here.
        this.count = count;
    }

    @Override
    public final void refresh() {
        ImageLoader.refresh(this);
    }

    @Override
    public final boolean isMultiple() {
        return this.count > 1;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /** The request's readiness (READY once it has loaded), as the settings list waits for the storages. */
    public final status.StatusFlow status = new status.StatusFlow(this);
}
