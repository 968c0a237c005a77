/*
 * Shared teardown for the fragment's contextual action modes, whose subclasses supply the menu and
 * its clicks. When a mode is destroyed, it resets the view model's rootEntry to TaskTypes.first
 * and clears the controller's selection. It also sets the fragment's actionMode to null and drops
 * its back-pressed callback, so back presses stop reaching a finished mode.
 */
package app.filelist2;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.view.ActionMode;

import app.browse.FileActionController;
import app.browse.FileBrowsePresenter;
import app.browse.TaskTypes;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionModeCallback implements ActionMode.Callback {
	public final FileListFragment fragment;
	
	public ActionModeCallback(FileListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		Intrinsics.checkNotNullParameter(mode, "mode");
		FileListFragment fragment = this.fragment;
		FileActionController controller = fragment.getHolder().controller;
		AppState state = controller.view;
		FileBrowsePresenter viewModel = state.fragment.getViewModel();
		viewModel.getClass();
		TaskTypes type = TaskTypes.first;
		viewModel.rootEntry.setValue(type);
		controller.clearSelection();
		fragment.actionMode = null;
		OnBackPressedCallback callback = fragment.backCallback;
		// The back callback may never have been registered, so it is removed only when present,
		// and the field is nulled either way.
		if(callback != null) {
			callback.remove();
		}
		fragment.backCallback = null;
	}
}
