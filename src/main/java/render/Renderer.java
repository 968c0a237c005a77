/*
 * An always-on LifecycleOwner, built in CREATED and moved to STARTED by start(), with no later
 * state set here. LiveData observers bound to it count as active only after start(), so they
 * receive values only from then on.
 */
package render;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A lifecycle owner for app-scoped holders (caches, loaders, notifiers, the music service
 * bridge): it is created initialized, becomes started on start() and stays so, so the
 * subscriptions and observers bound to it stay live for the holder's lifetime.
 */
public final class Renderer implements LifecycleOwner {
    // Holders are built lazily on whatever thread first asks for them, so the registry must not
    // insist on the main thread.
    private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

    public Renderer() {
        registry.setCurrentState(Lifecycle.State.CREATED);
    }

    public final void start() {
        registry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }
}
