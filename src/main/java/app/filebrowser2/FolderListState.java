/*
 * Pairs a page entry with the folder it lists.
 */
package app.filebrowser2;

import app.files.DirectoryNode;

import presenter.PresenterState;

/**
 * The state of a folder page, the only kind FilePresenter supports: the page's entry (its
 * ItemTitleProvider, the presenter's titleProvider) and the folder it lists.
 */
public final class FolderListState implements PresenterState {
    public final ItemTitleProvider entry;
    public final DirectoryNode folder;

    public FolderListState(ItemTitleProvider entry) {
        this.entry = entry;
        // folder copies entry.source once, here, so a later change to the entry's source leaves
        // this state pointing at the old folder.
        this.folder = entry.source;
    }
}
