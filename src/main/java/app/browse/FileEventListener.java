/*
 * Keeps the folder pager of the controller's fragment in step with file events delivered through
 * the PlayerEventListener callbacks. When one directory is replaced by another, onSectionChanged
 * looks at the top of the view model's folder stack. If that entry shows the old directory or a
 * folder beneath it, the entry is swapped for the matching folder under the new directory, which
 * is then reopened. onRangeChanged reuses that path, and onSeekRequested and onDualChanged pop the
 * controller back to the affected file, while the remaining callbacks only check their arguments.
 */
package app.browse;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.factory.StorageLoader;
import binding.FileListView;
import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.player.events.PlayerEventListener;
import kotlin.jvm.internal.Intrinsics;
import app.list.ListItem;
import app.filebrowser2.ItemTitleProvider;
import viewmodel.CountViewModel;

import java.util.ArrayList;

public final class FileEventListener implements PlayerEventListener {
    /**
     * Gives every callback its view, fragment, view model and folder stack.
     */
    public final FileActionController controller;

    public FileEventListener(FileActionController controller) {
        this.controller = controller;
    }

    /**
     * Acts only when both nodes are directories and the top stack entry is a folder item whose
     * source is not the parent itself; in every other case nothing changes.
     */
    @Override
    public void onSectionChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(oldFile, "oldFile");
        Intrinsics.checkNotNullParameter(newFile, "newFile");
        FileActionController controller = this.controller;
        Fragment fragment = controller.view.fragment;
        Context context = fragment.requireContext();
        AppState view = controller.view;
        FileBrowsePresenter viewModel = view.fragment.getViewModel();
        if (oldFile instanceof DirectoryNode && newFile instanceof DirectoryNode) {
            ArrayList backStack = viewModel.folderStack;
            DirectoryNode target = null;
            // The last element of folderStack is the folder currently on top; an empty stack gives
            // null, and the instanceof check below then skips everything.
            ListItem lastItem = (ListItem) (backStack.isEmpty() ? null : backStack.get(backStack.size() - 1));
            if (lastItem instanceof ItemTitleProvider) {
                ItemTitleProvider folderItem = (ItemTitleProvider) lastItem;
                // If the open folder is the parent holding the changed entry, its own location is
                // unchanged, so there is nothing to re-resolve.
                if (!folderItem.source.isSameAs(parent)) {
                    FileNode current = folderItem.source;
                    // The open folder is the changed directory itself, so the new directory
                    // replaces it directly.
                    if (oldFile.isSameAs(current)) {
                        target = (DirectoryNode) newFile;
                    } else {
                        // Re-resolve the current folder below the renamed one by its relative path
                        String path = current.getLocation().getPath();
                        String oldPath = oldFile.getLocation().getPath();
                        String relative;
                        // Appending "/" stops a sibling such as /a/bc from matching old path /a/b;
                        // for example, path /a/b/c/d with oldPath /a/b gives relative /c/d.
                        if (path != null && path.startsWith(oldPath + "/")) {
                            relative = path.substring(oldPath.length());
                        } else {
                            relative = null;
                        }
                        if (relative != null) {
                            DirectoryNode newDirectory = (DirectoryNode) newFile;
                            // Walks relative below the new directory; if the result is not a
                            // directory, target stays null and the stack is left untouched.
                            FileNode resolved = StorageLoader.resolvePath(newDirectory, relative, true);
                            if (resolved instanceof DirectoryNode) {
                                target = (DirectoryNode) resolved;
                            }
                        }
                    }
                    if (target != null) {
                        // The stale entry is removed before openFolder, so the reopened folder
                        // takes its place instead of stacking above the old one.
                        backStack.remove(lastItem);
                        viewModel.openFolder(context, target);
                        // Index and stack are read again after openFolder, since that call changes
                        // them; the pager then jumps to the position without smooth scrolling.
                        int position = view.fragment.getViewModel().getCurrentIndex();
                        ArrayList items = view.fragment.getViewModel().folderStack;
                        view.fragment.setItems(items);
                        ((FileListView) view.fragment.getBinding()).viewPager.setCurrentItem(position, false);
                    }
                }
            }
        }
    }

    /**
     * Pops the controller back to the given file; parent is neither checked nor used.
     */
    @Override
    public void onSeekRequested(FileNode file, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(file, "file");
        FileActionController.popBackTo(controller, file);
    }

    /**
     * The three track callbacks do no work beyond the null check, and onTrackCleared skips even
     * that.
     */
    @Override
    public void onTrackChanged(CountViewModel flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
    }

    @Override
    public void onTrackCleared(CountViewModel flow) {
    }

    @Override
    public void onTrackRemoved(CountViewModel flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
    }

    /**
     * Handled exactly like onSectionChanged, which repeats these same argument checks.
     */
    @Override
    public void onRangeChanged(FileNode oldFile, FileNode newFile, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(oldFile, "oldFile");
        Intrinsics.checkNotNullParameter(newFile, "newFile");
        onSectionChanged(oldFile, newFile, parent);
    }

    /**
     * This callback and the next three only validate their arguments and leave the folder stack as
     * it is.
     */
    @Override
    public void onRangeUpdated(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(srcFile, "srcFile");
        Intrinsics.checkNotNullParameter(dstFile, "dstFile");
    }

    @Override
    public void onSectionUpdated(FileNode file, FileNode copy, DirectoryNode targetParent) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(targetParent, "targetParent");
        Intrinsics.checkNotNullParameter(copy, "copy");
    }

    @Override
    public void onSectionRemoved(FileNode srcFile, FileNode dstFile, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(srcFile, "srcFile");
        Intrinsics.checkNotNullParameter(dstFile, "dstFile");
    }

    @Override
    public void onItemUpdated(FileNode file, DirectoryNode parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * Pops back to the source file; the destination and both parents are checked but otherwise
     * unused.
     */
    @Override
    public void onDualChanged(FileNode from, DirectoryNode fromParent, FileNode to, DirectoryNode toParent) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(fromParent, "fromParent");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(toParent, "toParent");
        FileActionController.popBackTo(controller, from);
    }

    /**
     * Only parent is checked; newParent is ignored.
     */
    @Override
    public void onPairChanged(DirectoryNode parent, DirectoryNode newParent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
