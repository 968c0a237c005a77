/*
 * Copy-to action mode: pressing Done starts a copy task into the view model's current folder for
 * each historyList item that is not a FileWrapper, then empties that list and finishes the mode.
 * Done is enabled only while isFolderShown() is false, and the click handler repeats that check,
 * so a Done that arrives while it is true just ends the mode without copying.
 */
package app.filelist2;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import app.browse.FileActionController;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.filebrowser2.FileItem;
import ui.ImageLoader;

import java.util.ArrayList;

import com.dravavel.fileall.R;

public final class CopyToActionModeCallback extends ActionModeCallback {
	public final FileListFragment fragment2;
	
	public CopyToActionModeCallback(FileListFragment fragment) {
		super(fragment);
		this.fragment2 = fragment;
	}
	
	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean handled = false;
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(item, "item");
		FileListFragment fragment2 = this.fragment2;
		// Records the live mode on the fragment; onDestroyActionMode sets it back to null.
		fragment2.actionMode = mode;
		if(item.getItemId() == R.id.action_done) {
			FileActionController controller = fragment2.getHolder().controller;
			AppState view = controller.view;
			if(!view.fragment.getViewModel().isFolderShown()) {
				FileListFragment fragment3 = view.fragment;
				DirectoryNode folder = fragment3.getViewModel().getCurrentFolder();
				// With no current folder there is no destination, so nothing is copied and
				// historyList is left as it was.
				if(folder != null) {
					ArrayList historyList = fragment3.getViewModel().historyList;
					for(FileItem fileItem : (ArrayList<FileItem>)historyList) {
						FileNode file = fileItem.file;
						if(!(file instanceof FileWrapper)) {
							controller.startCopyTask(file, folder);
						}
					}
					// Emptied only after every copy task has been started, so the same items are
					// not picked up by a later Done.
					historyList.clear();
				}
			}
			fragment2.getHolder().controller.finishActionMode();
			handled = true;
		}
		return handled;
	}
	
	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		mode.getMenuInflater().inflate(R.menu.main_file_action_mode_copy_to, menu);
		ImageLoader.tintMenu(menu, this.fragment2.requireContext());
		return true;
	}
	
	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(menu, "menu");
		MenuItem doneItem = menu.findItem(R.id.action_done);
		boolean folderShown = fragment2.getHolder().fragment.getViewModel().isFolderShown();
		// The result is true only when the enabled state actually changed, which tells ActionMode
		// the menu was updated.
		boolean changed = true;
		boolean enabled = !folderShown;
		if(doneItem.isEnabled() != enabled) {
			doneItem.setEnabled(enabled);
		}
		else {
			changed = false;
		}
		return changed;
	}
}
