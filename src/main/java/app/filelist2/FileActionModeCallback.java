/*
 * Drives the file-selection action mode for a FileListFragment. onCreateActionMode inflates and
 * tints the menu, and onPrepareActionMode enables, shows and retitles items from the view model's
 * selection count, recentList and alternate storage. onActionItemClicked turns each chosen item
 * into calls on the holder's FileActionController, using the selected FileItem entries in
 * recentList. Copy and move actions first stage that selection into historyList or selectedList,
 * which the controller and any deferred FileOperationAction then work from. Every handled branch
 * requests a controller refresh.
 */
package app.filelist2;

import kotlin.collections.CollectionsKt;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.browse.FileActionController;
import app.browse.FileBrowsePresenter;
import app.browse.FileOperationAction;
import app.browse.TaskTypes;
import app.common.FileUtils;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.filebrowser2.FileItem;
import app.sharing.ViewFinder;
import app.factory.StorageLoader;
import app.selection.FileSelection;
import app.storage.StorageRootInfo;

import com.dravavel.fileall.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FileActionModeCallback extends ActionModeCallback {
   /**
    * Host fragment, also passed to the superclass; every callback reaches the holder, controller
    * and view model through it.
    */
   public final FileListFragment fragment;

   public FileActionModeCallback(FileListFragment fragment) {
      super(fragment);
      this.fragment = fragment;
   }

   @Override
   public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
      FileListFragment host = this.fragment;
      // The mode is stored on the fragment before dispatch, so it is updated even when the item id
      // turns out to be unhandled.
      host.actionMode = mode;
      int itemId = item.getItemId();
      // Stays true for every recognised id; only the final else clears it, telling the framework
      // this callback did not consume the click.
      boolean handled = true;
      if (itemId == R.id.action_delete) {
         AppState state = host.getHolder().controller.view;
         ArrayList<FileItem> selected = state.fragment.getViewModel().recentList;
         // Unwraps each selected FileItem to its FileNode; collectionSizeOrDefault presizes with
         // the list's size, falling back to 10 only for non-collections.
         ArrayList<FileNode> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
         for (FileItem selectedItem : selected) {
            files.add(selectedItem.file);
         }

         // The whole selection goes to confirmDelete in one call, and the refresh is requested as
         // soon as that call returns.
         state.fragment.confirmDelete(files);
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_share) {
         AppState state = host.getHolder().controller.view;
         ArrayList<FileItem> selected = state.fragment.getViewModel().recentList;
         ArrayList<FileNode> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
         for (FileItem selectedItem : selected) {
            files.add(selectedItem.file);
         }

         Fragment target = state.fragment;
         // All selected files are shared in one call; requireContext throws if the fragment is no
         // longer attached.
         ViewFinder.shareFiles(files, target.requireContext());
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_open) {
         FileActionController controller = host.getHolder().controller;
         ArrayList<FileItem> selected = controller.view.fragment.getViewModel().recentList;
         ArrayList<FileNode> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
         for (FileItem selectedItem : selected) {
            files.add(selectedItem.file);
         }

         // Needed because CollectionsKt.first throws on an empty list; FileSelection gets the
         // first file plus the full list.
         if (!files.isEmpty()) {
            controller.openViewer(new FileSelection((FileNode) CollectionsKt.first(files), files));
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_open_with) {
         FileActionController controller = host.getHolder().controller;
         // Open-with, info and rename act only on getFirstHistory, which may be null, in which
         // case only the refresh runs; onPrepareActionMode enables these three items only when the
         // count is exactly 1.
         FileItem current = controller.view.fragment.getViewModel().getFirstHistory();
         if (current != null) {
            Fragment target = controller.view.fragment;
            ViewFinder.openWith(target.requireContext(), current.file);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_get_info) {
         FileActionController controller = host.getHolder().controller;
         FileItem current = controller.view.fragment.getViewModel().getFirstHistory();
         if (current != null) {
            controller.openInfo(current);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_rename) {
         FileActionController controller = host.getHolder().controller;
         FileItem current = controller.view.fragment.getViewModel().getFirstHistory();
         if (current != null) {
            controller.rename(current);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_compress) {
         FileActionController controller = host.getHolder().controller;
         // Starts one archive task per selected item; the flag is false here and true in the
         // uncompress branch below.
         for (FileItem selectedItem : (ArrayList<FileItem>) controller.view.fragment.getViewModel().recentList) {
            controller.startArchiveTask(selectedItem, false);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_uncompress) {
         FileActionController controller = host.getHolder().controller;
         for (FileItem selectedItem : (ArrayList<FileItem>) controller.view.fragment.getViewModel().recentList) {
            controller.startArchiveTask(selectedItem, true);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_toggle_hidden) {
         FileActionController controller = host.getHolder().controller;
         for (FileItem selectedItem : (ArrayList<FileItem>) controller.view.fragment.getViewModel().recentList) {
            // Under this menu id each selected file gets its own startCalculateSize call.
            controller.startCalculateSize(selectedItem.file);
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_duplicate) {
         FileActionController controller = host.getHolder().controller;
         for (FileItem selectedItem : (ArrayList<FileItem>) controller.view.fragment.getViewModel().recentList) {
            FileNode file = selectedItem.file;
            // Each file's folder is resolved through the storage manager; files with no folder are
            // skipped and the rest are copied into their own folder.
            DirectoryNode folder = controller.view.fragment.getViewModel().storageManager.resolveFolder(file);
            if (folder != null) {
               controller.startCopyTask(file, folder);
            }
         }
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_copy_to) {
         FileBrowsePresenter viewModel = host.getHolder().controller.view.fragment.getViewModel();
         // Clearing before addAll means historyList holds exactly the current selection, with
         // nothing left over from an earlier copy; the refresh runs before the controller switches
         // mode and shows the copy-to flow.
         viewModel.historyList.clear();
         ArrayList<FileItem> selected = viewModel.recentList;
         viewModel.historyList.addAll(selected);
         host.getHolder().controller.refresh();
         FileActionController controller = host.getHolder().controller;
         controller.updateActionMode(TaskTypes.third);
         controller.showCopyTo();
      } else if (itemId == R.id.action_copy_to_storage) {
         FileActionController controller = host.getHolder().controller;
         AppState state = controller.view;
         FileBrowsePresenter viewModel = state.fragment.getViewModel();
         viewModel.historyList.clear();
         ArrayList<FileItem> selected = viewModel.recentList;
         viewModel.historyList.addAll(selected);
         // Source is the current storage, target the alternate one; if either is null no task or
         // pending action is created, yet the staged list is still cleared below.
         StorageRootInfo source = viewModel.currentStorage;
         StorageRootInfo target = viewModel.getAlternateStorage();
         ArrayList<FileItem> pending = state.fragment.getViewModel().historyList;
         if (source != null && target != null) {
            // If isSameStorage holds for the controller and target, each staged file starts its
            // own transfer task now; otherwise all files are bundled into one FileOperationAction
            // kept on the controller, with kind 0 here and 1 in the move-to-storage branch.
            if (FileUtils.isSameStorage(controller, target)) {
               for (FileItem pendingItem : pending) {
                  controller.startTransferTask(pendingItem.file, source, target);
               }
            } else {
               // Kept until the storage can be written, then run by the controller
               AppState operationState = controller.view;
               ArrayList<FileNode> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pending, 10));
               for (FileItem pendingItem : pending) {
                  files.add(pendingItem.file);
               }
               controller.dialogHolder = new FileOperationAction(operationState, files, source, target, 0);
            }
         }
         // pending is the same historyList object, so this empties the staging list; the
         // FileOperationAction holds its own separate list of FileNode and is not emptied.
         pending.clear();
         host.getHolder().controller.refresh();
      } else if (itemId == R.id.action_move_to) {
         FileBrowsePresenter viewModel = host.getHolder().controller.view.fragment.getViewModel();
         // Same staging as copy-to, but into selectedList, then the controller switches with
         // TaskTypes.fourth and shows the move-to flow.
         viewModel.selectedList.clear();
         ArrayList<FileItem> selected = viewModel.recentList;
         viewModel.selectedList.addAll(selected);
         host.getHolder().controller.refresh();
         FileActionController controller = host.getHolder().controller;
         controller.updateActionMode(TaskTypes.fourth);
         controller.showMoveTo();
      } else if (itemId == R.id.action_move_to_storage) {
         FileActionController controller = host.getHolder().controller;
         AppState state = controller.view;
         FileBrowsePresenter viewModel = state.fragment.getViewModel();
         viewModel.selectedList.clear();
         ArrayList<FileItem> selected = viewModel.recentList;
         viewModel.selectedList.addAll(selected);
         StorageRootInfo source = viewModel.currentStorage;
         StorageRootInfo target = viewModel.getAlternateStorage();
         FileListFragment stateFragment = state.fragment;
         // Same list object as selectedList just filled above, so iterating it walks the current
         // selection.
         ArrayList<FileItem> pending = stateFragment.getViewModel().selectedList;
         if (source != null && target != null) {
            if (FileUtils.isSameStorage(controller, target)) {
               for (FileItem pendingItem : pending) {
                  // Immediate moves skip FileWrapper entries and files whose folder cannot be
                  // resolved, whereas the deferred path below bundles every staged file.
                  if (!(pendingItem.file instanceof FileWrapper)) {
                     StorageLoader storageManager = stateFragment.getViewModel().storageManager;
                     FileNode file = pendingItem.file;
                     DirectoryNode folder = storageManager.resolveFolder(file);
                     if (folder != null) {
                        controller.startCrossStorageTask(file, folder, source, target);
                     }
                  }
               }
            } else {
               // Kept until the storage can be written, then run by the controller
               AppState operationState = controller.view;
               ArrayList<FileNode> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pending, 10));
               for (FileItem pendingItem : pending) {
                  files.add(pendingItem.file);
               }
               controller.dialogHolder = new FileOperationAction(operationState, files, source, target, 1);
            }
         }
         // Empties selectedList in every case, including when either storage was null.
         pending.clear();
         host.getHolder().controller.refresh();
      } else {
         // Unknown ids fall through here and leave handled false.
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
      FileListFragment host = this.fragment;
      // getDepth serves as the selection count that decides which items are enabled.
      int count = host.getHolder().fragment.getViewModel().getDepth();
      boolean changed = true;
      // With nothing selected every enabled item is disabled; the result is true only if some item
      // actually changed, e.g. a menu already fully disabled returns false and needs no redraw.
      if (count == 0) {
         int size = menu.size();
         boolean disabled = false;
         for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isEnabled()) {
               menuItem.setEnabled(false);
               disabled = true;
            }
         }
         return disabled;
      }

      boolean single;
      // single is true for exactly one selected item; counts of 2 or more make it false.
      if (count == 1) {
         single = true;
      } else {
         single = false;
      }

      // These actions only work on a single selected file
      MenuItem infoItem = menu.findItem(R.id.action_get_info);
      MenuItem renameItem = menu.findItem(R.id.action_rename);
      MenuItem openWithItem = menu.findItem(R.id.action_open_with);
      int size = menu.size();
      boolean updated = false;

      for (int i = 0; i < size; i++) {
         MenuItem menuItem = menu.getItem(i);
         // Items other than info, rename and open-with are simply re-enabled; those three are set
         // to match single. updated records any real change, e.g. count 2 with rename enabled
         // disables rename and sets updated.
         if (!Intrinsics.areEqual(menuItem, infoItem) && !Intrinsics.areEqual(menuItem, renameItem) && !Intrinsics.areEqual(menuItem, openWithItem)) {
            if (menuItem.isEnabled()) {
               continue;
            }
            menuItem.setEnabled(true);
         } else {
            if (menuItem.isEnabled() == single) {
               continue;
            }
            menuItem.setEnabled(single);
         }
         updated = true;
      }

      // With an alternate storage both storage items are shown and titled with its display name,
      // and updated is forced true; when it is null their visibility is left untouched.
      StorageRootInfo storage = host.getHolder().fragment.getViewModel().getAlternateStorage();
      if (storage != null) {
         String storageName = storage.getDisplayName(host.requireContext());
         MenuItem copyItem = menu.findItem(R.id.action_copy_to_storage);
         copyItem.setVisible(true);
         copyItem.setTitle(host.getString(R.string.action_copy_to_storage, storageName));
         MenuItem moveItem = menu.findItem(R.id.action_move_to_storage);
         moveItem.setVisible(true);
         moveItem.setTitle(host.getString(R.string.action_move_to_storage, storageName));
         updated = true;
      }

      Iterator<FileItem> iterator = host.getHolder().fragment.getViewModel().recentList.iterator();
      FileItem zipItem;
      // Linear search for the first item whose change tracker extension equals "zip" ignoring
      // case; zipItem ends null when none matches or the list is empty.
      do {
         if (!iterator.hasNext()) {
            zipItem = null;
            break;
         }
         zipItem = iterator.next();
      } while (!kotlin.text.StringsKt.equals("zip", zipItem.file.getChangeTracker().extension, true));

      boolean hasZip = zipItem != null;
      MenuItem uncompressItem = menu.findItem(R.id.action_uncompress);
      // Uncompress visibility follows hasZip; if it had to flip, the method returns true at once,
      // otherwise it falls through to return updated.
      if (hasZip) {
         if (!uncompressItem.isVisible()) {
            uncompressItem.setVisible(true);
            return changed;
         }
      } else if (uncompressItem.isVisible()) {
         uncompressItem.setVisible(false);
         return changed;
      }

      changed = updated;
      return changed;
   }

   @Override
   public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
      MenuInflater inflater = mode.getMenuInflater();
      // Returning true below lets the action mode start with this inflated, tinted menu.
      inflater.inflate(R.menu.main_file_action_mode_select, menu);
      ui.ImageLoader.tintMenu(menu, this.fragment.requireContext());
      return true;
   }
}
