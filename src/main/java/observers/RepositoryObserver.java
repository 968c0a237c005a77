/*
 * Fills the repository's storage set from a finished request's child list, with one counter state
 * per root, when invoked as a no-argument Kotlin function.
 */
package observers;

import app.cache.FileRepository;
import app.state5.MapCounterState;
import app.state5.StorageCounterState;
import app.storage.StorageRootInfo;
import app.ui.state.ScopedBase;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the storage roots request has loaded (MainActivity's first repository load, kind 3):
 * the repository's storage set gets a counter state for each root the request found.
 */
public final class RepositoryObserver extends Lambda implements Function0 {
    public final FileRepository repository;
    public final int kind;
    public final ScopedBase request;

    public RepositoryObserver(FileRepository repository, int kind, ScopedBase request) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.repository = repository;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object invoke() {
        MapCounterState storageSet = repository.storageSet;
        // toList copies the child list, so the loop runs over a snapshot; a root already in the
        // map gets a fresh state that replaces the old one.
        for (Object root : CollectionsKt.toList(request.bindings.childList)) {
            // A child that is not a StorageRootInfo throws ClassCastException here.
            StorageRootInfo info = (StorageRootInfo) root;
            storageSet.entries.put(info, new StorageCounterState(info));
        }
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
