/*
 * Lazy factory chosen by kind, in which only kind 12 produces a value.
 */
package suppliers;

import app.factory.StorageRegistry;
import app.usecase.ExecutorDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * StorageRegistry's lazy parts, chosen by kind; kind 12 is the dispatcher the storage loaders run
 * on (work on the background pool, results on the main thread).
 */
public final class FactorySupplier extends Lambda implements Function0 {
    public final int kind;
    public final StorageRegistry registry;

    public FactorySupplier(int kind, StorageRegistry registry) {
        super(0);
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                // Each call builds a new ExecutorDispatcher from the registry's background and
                // main executors, so the dispatcher is reused only if the caller keeps the result.
                return new ExecutorDispatcher(registry.mainExecutors.background, registry.mainExecutors.main);
            default:
                // An unknown kind fails when invoke is called, not when the supplier is built.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
