/*
 * Holds the listener store that the composite file listeners share and ties each registered entry
 * to a lifecycle. subscribe and addListener both hand the entry to a RegisterLifecycleObserver
 * attached to the owner's lifecycle, which then manages the entry in listeners.
 */
package listener;

import android.support.v4.media.session.l0_2;
import androidx.lifecycle.LifecycleOwner;
import com.dravavel.suite.pattern.observer.RegisterLifecycleObserver;

/**
 * Base of the composite file listeners: their observers (FileListenerEntry) sit in listeners.A,
 * where RegisterLifecycleObserver adds and removes them with the owner's lifecycle and the
 * composites read them when they forward an event.
 */
public class BaseFileListener implements events.FileEventSource {
    public final l0_2 listeners;

    public BaseFileListener(l0_2 listeners) {
        this.listeners = listeners;
    }

    /** Registers entry for as long as owner lives (RegisterLifecycleObserver). */
    public final void subscribe(LifecycleOwner owner, FileListenerEntry entry) {
        // Each call attaches a new observer, so subscribing the same entry twice attaches two.
        owner.getLifecycle().addObserver(new RegisterLifecycleObserver(this, entry, owner.getLifecycle()));
    }

    /** subscribe, under the name the folder page registers its file-operation listener with. */
    @Override
    public final void addListener(LifecycleOwner owner, FileListenerEntry listener) {
        subscribe(owner, listener);
    }
}
