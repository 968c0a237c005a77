/*
 * Sets the repository's loadState to LoadState.LOADED each time it is invoked, so anything reading
 * that state sees the load as finished; it returns Kotlin's Unit because Function0 must give a
 * value.
 */
package callbacks;

import app.cache.FileRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import loading.LoadState;

/**
 * Runs when the storage roots request's store is ready (MainActivity's first repository load,
 * kind 7): the repository's load is done.
 */
public final class RepositoryCallback extends Lambda implements Function0 {
    public final int kind;
    public final FileRepository repository;

    public RepositoryCallback(int kind, FileRepository repository) {
        super(0);
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        repository.loadState.setValue(LoadState.LOADED);
        return Unit.INSTANCE;
    }
}
