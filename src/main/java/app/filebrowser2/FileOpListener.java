/*
 * Routes file-operation and task callbacks to the owning ViewerPresenter, mostly as replaceFile,
 * removeFile, flag or refresh calls on the current listing. Task callbacks read the flow's time
 * span unit: MINUTES replaces the destination item, DAYS removes it, and a null or other unit does
 * nothing. Renames are handled in place by onSectionChanged, which swaps the item across the
 * presenter's three lists and sends at most one adapter change. Calls driven directly by file
 * events pass true as the last argument to replaceFile and removeFile, while the task callbacks
 * pass false.
 */
package app.filebrowser2;

import app.browser.ItemAdapter;

import app.file.request.CopyRequest;
import app.file.request.FileRequest;

import app.files.DirectoryNode;
import app.files.FileNode;

import app.player.events.PlayerEventListener;

import app.timing.TimeSpan;
import app.timing.TimeUnit2;

import adapter.ContentEvent;
import adapter.ListDelete;
import adapter.ListRemove;

import ui.contract.FileListView;

import viewmodel.CountViewModel;

import base.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FileOpListener implements FileListView, PlayerEventListener {

    public final ViewerPresenter owner;

    public FileOpListener(ViewerPresenter viewerPresenter) {
        this.owner = viewerPresenter;
    }

    @Override
    public final void clearSelection() {
        // clearSelection reloads the whole folder rather than clearing anything itself.
        this.owner.reloadFiles();
    }

    @Override
    public final void onTrackCleared(CountViewModel flow) {
        ImageLoader imageLoader = flow.owner;
        TimeSpan span = flow.getTimeSpan();
        ViewerPresenter owner = this.owner;
        if (span != null && Objects.equals(span.unit, TimeUnit2.MINUTES)) {
            // The flow's owner must be a FileRequest here, or the cast throws ClassCastException.
            FileRequest request = (FileRequest) imageLoader;
            owner.replaceFile(request.getOperation(), request.getDestination(), false);
        } else {
            TimeSpan span1 = flow.getTimeSpan();
            if (span1 != null && Objects.equals(span1.unit, TimeUnit2.DAYS)) {
                FileRequest request = (FileRequest) imageLoader;
                owner.removeFile(request.getOperation(), request.getDestination(), false);
            }
        }
    }

    @Override
    public final void onTrackChanged(CountViewModel flow) {
        ImageLoader imageLoader = flow.owner;
        TimeSpan span = flow.getTimeSpan();
        ViewerPresenter owner = this.owner;
        if (span != null && Objects.equals(span.unit, TimeUnit2.MINUTES)) {
            // onTrackChanged expects a CopyRequest instead and acts on its target parent.
            CopyRequest copy = (CopyRequest) imageLoader;
            owner.replaceFile(copy.operation, copy.targetParent, false);
        } else {
            TimeSpan span1 = flow.getTimeSpan();
            if (span1 != null && Objects.equals(span1.unit, TimeUnit2.DAYS)) {
                CopyRequest copy = (CopyRequest) imageLoader;
                owner.removeFile(copy.operation, copy.targetParent, false);
            }
        }
    }

    /**
     * Does nothing, so a removed track leaves the listing as it is.
     */
    @Override
    public final void onTrackRemoved(CountViewModel flow) {
    }

    @Override
    public final void onRangeUpdated(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        this.owner.replaceFile(dstFile, parent, true);
    }

    @Override
    public final void onSectionChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        ViewerPresenter owner = this.owner;
        FilePresenter presenter = (FilePresenter) owner.mvp.fragment.getViewModel();
        ContentEvent item = null;
        // Without a title provider there is no open folder to update, so no change is sent.
        ItemTitleProvider source = (ItemTitleProvider) presenter.titleProvider;
        if (source != null) {
            DirectoryNode folderNode = source.source;
            // Only the open folder's listing holds an item for the renamed file
            if (folderNode != null && folderNode.contains(parent)) {
                ArrayList collection = presenter.items;
                Iterator iterator = collection.iterator();
                int index = 0;
                // Linear search for the first item whose file equals oldFile; index ends at -1 if
                // none matches.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    FileItem next = (FileItem) iterator.next();
                    if (Objects.equals(next.file, oldFile)) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (index != -1) {
                    FileItem old = (FileItem) collection.get(index);
                    // The replacement gets the current view mode and column count before it is
                    // placed, so it is laid out like its neighbours.
                    SelectableItem replace = presenter.createItem(newFile);
                    replace.applyLayout(presenter.getViewMode(), presenter.getGridColumns());
                    collection.set(index, replace);
                    ArrayList pendingItems = presenter.pendingItems;

                    // pendingItems and selectedItems are searched for the old item and updated in
                    // place, so positions stay the same.
                    int idx = pendingItems.indexOf(old);
                    if (idx != -1) {
                        pendingItems.set(idx, replace);
                    }
                    ArrayList selectedPositions = presenter.selectedItems;

                    int idx2 = selectedPositions.indexOf(old);
                    if (idx2 != -1) {
                        selectedPositions.set(idx2, replace);
                        // The change sent to the adapter uses the item's position in
                        // selectedItems, idx2, and carries the new item.
                        item = new ListRemove(replace, idx2, null);
                    }
                    // A row renamed hidden (Hide) leaves the shown rows while hidden files are off.
                    if (!presenter.matchesFilter((FileItem) replace)) {
                        pendingItems.remove(replace);
                        // If the hidden row was shown, this ListDelete replaces the earlier
                        // change; a row at shown index 4 yields ListDelete(4, replace).
                        if (selectedPositions.remove(replace)) {
                            item = new ListDelete(idx2, replace);
                        }
                    }
                }
            }
        }
        // Nothing is sent when the old item was not among the shown selectedItems.
        if (item != null) {
            ItemAdapter itemAdapter = owner.mvp.fragment.adapter;
            if (itemAdapter != null)
                itemAdapter.applyUpdate(item);
        }
    }

    @Override
    public final void onSeekRequested(FileNode file, DirectoryNode dir) {
        this.owner.removeFile(file, dir, true);
    }

    @Override
    public final void onDualChanged(FileNode from, DirectoryNode fromParent, FileNode to, DirectoryNode toParent) {
        ViewerPresenter owner = this.owner;
        // A move removes the item from its old parent before adding it under the new one.
        owner.removeFile(from, fromParent, true);
        owner.replaceFile(to, toParent, true);
    }

    @Override
    public final void onItemSelected(FileItem item) {
        this.owner.setItemFlagged(item, true);
    }

    @Override
    public final void onItemUpdated(FileNode item, DirectoryNode parent) {
        this.owner.replaceFile(item, parent, true);
    }

    @Override
    public final void onSectionUpdated(FileNode file, FileNode copy, DirectoryNode targetParent) {
        this.owner.replaceFile(copy, targetParent, true);
    }

    @Override
    public final void setLoadingState(boolean willApplyToAllViewmodels, boolean byFlag) {
        ViewerPresenter owner = this.owner;
        if (byFlag) {
            // With byFlag set, flags change only when the open folder matches; without it they
            // change regardless.
            if (owner.isCurrentFolderMatched()) {
                owner.setAllFilesFlagged(willApplyToAllViewmodels);
            }
        } else {
            owner.setAllFilesFlagged(willApplyToAllViewmodels);
        }
    }

    @Override
    public final void onSectionRemoved(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        ViewerPresenter owner = this.owner;
        owner.replaceFile(dstFile, parent, true);
        if (dstFile instanceof DirectoryNode) {
            FilePresenter filePresenter = (FilePresenter) owner.mvp.fragment.getViewModel();
            DirectoryNode directory = (DirectoryNode) dstFile;
            // Sizes are reloaded for the new directory only when its size cache is enabled and not
            // dirty.
            if (directory.getSizeCache().enabled && !directory.getSizeCache().dirty)
                filePresenter.fileManager.getStorage().loadSizes(directory);
        }
    }

    @Override
    public final void refresh() {
        ViewerPresenter owner = this.owner;
        // Refreshes, passing false, only when the open folder matches.
        if (owner.isCurrentFolderMatched()) {
            owner.refreshSilently(false);
        }
    }

    @Override
    public final void onRangeChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        // A range change is handled exactly like a rename.
        onSectionChanged(oldFile, newFile, parent);
    }

    @Override
    public final void onPairChanged(DirectoryNode parent, DirectoryNode dir) {
        this.owner.replaceFile(dir, parent, true);
    }

    @Override
    public final void showMessage(String message) {
        // The message text becomes the search query.
        this.owner.setSearchQuery(message);
    }
}
