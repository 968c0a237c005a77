/*
 * Receives the outcome of background storage tasks, with kind choosing which event type the
 * callbacks expect: 0 for EmptyFilter, any other value for EmptyMatcher. Kind 0 is the one
 * StorageLoader.startScan dispatches. Errors are only cast to the expected type and otherwise
 * dropped. On success of kind 0 the root storage request and its state store go to ImageLoader, a
 * registry loader is fetched or made for every child storage root, idle ones are started in one
 * StorageList task, and a ResultCollector gathers every registry loader against the loader's scan
 * tracker. On success of any other kind the all-storage counter is registered and then
 * unregistered.
 */
package app.factory;

import app.util.Async;

import callbacks.LoaderCallback;

import kotlin.collections.CollectionsKt;

import finder.ViewFinder;

import imageloading.ImageLoader;

import loading.LoadState;
import loading.ResultCollector;
import app.store.StateStore;

import permission.RegistryHook;

import range.Checks;

import app.storage.SharedStorageRoot;
import app.storage.StorageRootInfo;

import app.file.storage.EmptyFilter;
import app.file.storage.EmptyMatcher;
import app.file.storage.StorageList;

import app.ui.state.CounterViewModel;
import app.ui.state.StateCounter;
import app.ui.state.TrackedCounter;

import app.media.request.StorageTaskRunner;

import render.Renderer;

import app.usecase.Event;
import app.usecase.ExecutorDispatcher;
import app.usecase.UseCaseCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StorageEventHandler implements UseCaseCallback {

    /**
     * Picks the branch in onError and onSuccess: 0 handles EmptyFilter events, any other value
     * EmptyMatcher events.
     */
    public final int kind;
    /**
     * The loader whose root storage, registry and scan tracker the success branches work on.
     */
    public final StorageLoader loader;

    public StorageEventHandler(StorageLoader storageLoader, int i) {
        this.kind = i;
        this.loader = storageLoader;
    }

    @Override
    public final void onError(Event event) {
        switch (this.kind) {
            case 0: {
                // The cast fails with ClassCastException if the event is not the type this kind
                // expects.
                EmptyFilter emptyFilter = (EmptyFilter) event;
                return;
            }
            default: {
                EmptyMatcher emptyMatcher = (EmptyMatcher) event;
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Event event) {
        int i = this.kind;
        StorageLoader storageLoader = this.loader;
        switch (i) {
            case 0: {
                EmptyFilter emptyFilter = (EmptyFilter) event;
                CounterViewModel rootStorage = storageLoader.getRootStorage();
                // getClass() only serves to throw NullPointerException early if the request is
                // null.
                rootStorage.getClass();
                ImageLoader.register(rootStorage);
                StateStore stateStore = storageLoader.getRootStorage().stateStore;
                stateStore.getClass();
                ImageLoader.track(stateStore);
                SharedStorageRoot allStorage = storageLoader.getRootStorage().rootStorage;
                StorageRegistry registry = storageLoader.getRegistry();
                // toList copies the shared root's children, so the loop runs over a snapshot
                // instead of the live list.
                List list = CollectionsKt.toList(allStorage.childList);
                registry.getClass();
                ArrayList arrayList = new ArrayList();
                // getLoader makes and stores a loader the first time it sees a root, so after this
                // loop every current child root has an entry in the registry map.
                for (StorageRootInfo storageRootInfo : (List<StorageRootInfo>) list) {
                    arrayList.add(registry.getLoader(storageRootInfo));
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TrackedCounter job = (TrackedCounter) it.next();
                    job.getClass();
                    // Only loaders still IDLE are tracked and sent to the task; ones already
                    // started are left alone, so a later success doesn't start them twice.
                    if (Checks.areEqual(ViewFinder.stateOf(job), LoadState.IDLE)) {
                        ImageLoader.track(job);
                        arrayList2.add(job.state);
                    }
                }
                // A single background task covers all roots just started, with RegistryHook
                // holding the registry as its callback; if no loader was idle the StorageList is
                // empty.
                Async.dispatchWithDefaults((ExecutorDispatcher) registry.storageLoaders.getValue(), new StorageTaskRunner(11), new StorageList(registry.context, arrayList2), new RegistryHook(1, registry), 24);
                ResultCollector resultCollector = new ResultCollector();
                // The collector is wired to the scan tracker and callback before any loader is
                // added or finish is called.
                LoaderCallback loaderCallback = new LoaderCallback(storageLoader, 7, resultCollector);
                Renderer scanTracker = storageLoader.scanTracker;
                ImageLoader.observe(resultCollector, scanTracker, loaderCallback);
                // loadAll first runs ensureLoaded, which throws unless the root storage request
                // reads LOADED, so the register call at the top of this branch has to come before
                // it.
                Iterator it2 = storageLoader.getRegistry().loadAll().iterator();
                while (it2.hasNext()) {
                    resultCollector.add((TrackedCounter) it2.next());
                }
                resultCollector.finish(scanTracker);
                return;
            }
            default: {
                EmptyMatcher emptyMatcher = (EmptyMatcher) event;
                // Both getAllStorage calls read the same lazy holder, so register and unregister
                // act on one StateCounter object.
                StateCounter allStorage = storageLoader.getAllStorage();
                allStorage.getClass();
                ImageLoader.register(allStorage);
                StateCounter allStorage2 = storageLoader.getAllStorage();
                allStorage2.getClass();
                ImageLoader.unregister(allStorage2);
                return;
            }
        }
    }
}
