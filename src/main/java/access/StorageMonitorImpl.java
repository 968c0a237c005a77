/*
 * Exposes a StateHolder's pendingState LiveData under the name state and keeps the holder beside
 * it; both fields are final and are set once in the constructor.
 */
package access;

import androidx.lifecycle.MutableLiveData;

import app.state3.StateHolder;

/**
 * The storage permission as the FILE tab watches it (FileBrowsePresenter.storageMonitor): state is
 * the holder's published Permission, re-posted each time the grant changes.
 */
public final class StorageMonitorImpl {
    public final StateHolder holder;
    public final MutableLiveData state;

    public StorageMonitorImpl(StateHolder holder) {
        this.holder = holder;
        this.state = holder.pendingState;
    }
}
