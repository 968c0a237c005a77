/*
 * File-list screen contract on top of FileListener: refresh, select or clear items, show a message
 * and set a loading state.
 */
package ui.contract;

import app.filebrowser2.FileItem;

import listener.FileListenerEntry;

public interface FileListView
extends filelist.FileListener {
    public void refresh();

    public void onItemSelected(FileItem item);

    public void clearSelection();

    public void showMessage(String message);

    public void setLoadingState(boolean loading, boolean immediate);
}
