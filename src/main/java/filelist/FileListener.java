/*
 * Every callback returns void, so a composite can forward each call to all its children without
 * merging results.
 */
package filelist;

import app.filebrowser2.FileItem;

import listener.FileListenerEntry;

/**
 * The callbacks a composite file listener forwards to its children (ui.contract.FileListView is
 * the screens' name for the same contract).
 */
public interface FileListener extends FileListenerEntry {
    void refresh();

    void onItemSelected(FileItem item);

    void clearSelection();

    void showMessage(String message);

    void setLoadingState(boolean loading, boolean immediate);
}
