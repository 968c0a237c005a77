/*
 * Sets the opened file once the storages are available. The constructor keeps the controller and
 * the pending node. onChanged, called with the observed value, resolves that node against the
 * StorageLoader it receives, stores the result in the controller's openedFile, then calls
 * ImageLoader.markLoaded with that state.
 */
package browse;

import androidx.lifecycle.Observer;

import app.browse.FileActionController;
import app.browse.OpenedFileState;
import app.factory.StorageLoader;
import app.files.FileNode;
import ui.ImageLoader;

/**
 * Receives the local source's pending result for the FILE tab (FileListFragment passes kind 1, the
 * only kind made): the file another screen left pending is looked up in the loaded storages, kept
 * as the controller's opened file, and the pending-open step is marked loaded.
 */
public final class PresenterFileCallback implements Observer {
    public final FileActionController controller;
    public final FileNode pending;
    public final int kind;

    public PresenterFileCallback(FileActionController controller, Object pending, int kind) {
        this.controller = controller;
        // The cast happens at construction, so a pending value that is not a FileNode throws
        // ClassCastException here rather than in onChanged.
        this.pending = (FileNode) pending;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        OpenedFileState opened = controller.openedFile;
        // The resolved file is stored on the state before markLoaded runs with it.
        opened.file = ((StorageLoader) value).resolve(pending);
        ImageLoader.markLoaded(opened);
    }
}
