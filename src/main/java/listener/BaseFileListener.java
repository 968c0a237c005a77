package listener;

import android.support.v4.media.session.l0_2;

/**
 * Base of the composite file listeners: their observers (FileListenerEntry) sit in listeners.A,
 * where RegisterLifecycleObserver adds and removes them with the owner's lifecycle and the
 * composites read them when they forward an event.
 */
public class BaseFileListener {
    public final l0_2 listeners;

    public BaseFileListener(l0_2 listeners) {
        this.listeners = listeners;
    }
}
