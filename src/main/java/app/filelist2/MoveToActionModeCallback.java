/*
 * Move-to action mode: on Done, each selectedList item that is not a FileWrapper and whose source
 * folder resolves becomes a SimpleFileRequest from that folder to the current folder. Its
 * CountViewModel is registered and put in the file option manager's request cache. It is then
 * dispatched as a FileOpenRequest through OpenFileUseCase, and a TaskResultObserver watches it on
 * the fragment. The list is then cleared and the mode finished; Done is enabled only while
 * isFolderShown() is false.
 */
package app.filelist2;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import app.util.Async;
import app.browse.FileActionController;
import app.browse.TaskResultObserver;
import app.cache.FileController;
import app.cache.StateListener;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.file.request2.FileOpenRequest;
import app.file.request2.OpenFileUseCase;
import app.file.request.SimpleFileRequest;
import app.filebrowser2.FileItem;
import ui.ImageLoader;
import viewmodel.CountViewModel;
import app.factory.StorageLoader;

import java.util.ArrayList;

import com.dravavel.fileall.R;

public final class MoveToActionModeCallback extends ActionModeCallback {
	public final FileListFragment fragment3;
	
	public MoveToActionModeCallback(FileListFragment fragment) {
		super(fragment);
		this.fragment3 = fragment;
	}
	
	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// Starts true and is switched to false only when the clicked item is not Done.
		boolean handled = true;
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(item, "item");
		FileListFragment fragment3 = this.fragment3;
		// Records the live mode on the fragment; onDestroyActionMode sets it back to null.
		fragment3.actionMode = mode;
		if(item.getItemId() == R.id.action_done) {
			FileActionController presenter2 = fragment3.getHolder().controller;
			AppState appFragment = presenter2.view;
			if(!appFragment.fragment.getViewModel().isFolderShown()) {
				FileListFragment fragment2 = appFragment.fragment;
				DirectoryNode target = fragment2.getViewModel().getCurrentFolder();
				// With no current folder there is no target, so nothing moves and selectedList is
				// kept.
				if(target != null) {
					ArrayList selectedList = fragment2.getViewModel().selectedList;
					for(FileItem fileItem : (ArrayList<FileItem>)selectedList) {
						if(!(fileItem.file instanceof FileWrapper)) {
							StorageLoader storageManager = fragment2.getViewModel().storageManager;
							FileNode file = fileItem.file;
							DirectoryNode source = storageManager.resolveFolder(file);
							// Items whose source folder cannot be resolved are skipped, yet they
							// are still removed by the clear below.
							if(source != null) {
								boolean isWrapper = file instanceof FileWrapper;
								if(isWrapper) {
									continue;
								}
								FileController creator = fragment2.getViewModel().fileOptionManager;
								creator.getClass();
								SimpleFileRequest simpleFileRequest = new SimpleFileRequest(file, source, target);
								CountViewModel state = new CountViewModel(simpleFileRequest);
								ImageLoader.register(state);
								if(isWrapper) {
									ImageLoader.unregister(state);
								}
								else {
									creator.getRequestCache().put(state);
									FileOpenRequest fileOpenRequest = new FileOpenRequest(creator.context, creator.cache, simpleFileRequest);
									// The request runs on the creator's dispatcher, and a
									// StateListener built on the same state object that was cached
									// just before it receives the result.
									Async.dispatchWithDefaults(creator.getDispatcher(), (OpenFileUseCase)creator.openFileUseCase.getValue(), fileOpenRequest, new StateListener(state, creator, 2), 24);
								}
								// One observer is attached per moved item, so three items give
								// three observers on fragment2.
								TaskResultObserver taskResultObserver = new TaskResultObserver(presenter2, state, 2);
								fragment2.getClass();
								taskResultObserver.observe(fragment2);
							}
						}
					}
					// Cleared only after every request was dispatched, so the loop never sees a
					// list that is changing.
					selectedList.clear();
				}
			}
			fragment3.getHolder().controller.finishActionMode();
			return handled;
		}
		handled = false;
		return handled;
	}
	
	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		mode.getMenuInflater().inflate(R.menu.main_file_action_mode_move_to, menu);
		ImageLoader.tintMenu(menu, this.fragment3.requireContext());
		return true;
	}
	
	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(menu, "menu");
		MenuItem doneItem = menu.findItem(R.id.action_done);
		boolean folderShown = fragment3.getHolder().fragment.getViewModel().isFolderShown();
		boolean changed = true;
		boolean enabled = !folderShown;
		// The result is true only when Done's enabled state changed, which tells ActionMode the
		// menu was updated.
		if(doneItem.isEnabled() != enabled) {
			doneItem.setEnabled(enabled);
		}
		else {
			changed = false;
		}
		return changed;
	}
}
