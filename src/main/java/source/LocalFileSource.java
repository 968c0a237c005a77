/*
 * Links the storage tree's load state to a MediatorLiveData that emits the StorageLoader itself
 * each time the tree's primary data reads LOADED.
 */
package source;

import androidx.lifecycle.MediatorLiveData;

import app.factory.StorageLoader;
import loading.LoadState;
import app.ui.state.CounterViewModel;

/**
 * The local storages as the FILE tab opens a file another screen left pending
 * (FileBrowsePresenter.fileSource()): pendingResult gets the storage loader once the storage tree
 * has loaded, so the pending file is looked up only against loaded storages.
 */
public final class LocalFileSource {
    public final StorageLoader storages;
    public final MediatorLiveData pendingResult = new MediatorLiveData();

    public LocalFileSource(StorageLoader storages) {
        this.storages = storages;
        CounterViewModel tree = storages.getStorages();
        // MediatorLiveData listens to its source only while pendingResult has an active observer,
        // so nothing is emitted before the FILE tab observes it; states other than LOADED are
        // ignored.
        pendingResult.addSource(tree.getPrimaryData(), state -> {
            if (state == LoadState.LOADED) {
                pendingResult.setValue(storages);
            }
        });
    }
}
