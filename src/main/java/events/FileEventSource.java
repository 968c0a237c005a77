/*
 * One registration method that pairs a FileListenerEntry with the LifecycleOwner bounding it;
 * implementers decide when the listener is dropped.
 */
package events;

import androidx.lifecycle.LifecycleOwner;

import listener.FileListenerEntry;

/**
 * A source of file events a page listens to for as long as its owner lives (the file manager's
 * composite listener and the FILE tab's; both are BaseFileListeners).
 */
public interface FileEventSource {
    void addListener(LifecycleOwner owner, FileListenerEntry listener);
}
