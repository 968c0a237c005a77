/*
 * Runs the file operation a submitted input dialog asks for, using the typed text as a name. The
 * dialog's pendingAction supplies an index, a target file and the fragment: index 0 creates an
 * empty file, 1 a folder, and any other index renames the file. Each branch builds a request,
 * wraps it in a CountViewModel task registered with ImageLoader, sends it through the controller's
 * dispatcher with a result handler, then has a TaskResultObserver observe the task from the owning
 * fragment. Empty input does nothing in every branch.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;

import app.dialogs.DialogListener;
import android.widget.EditText;

import app.browse.FileActionController;
import app.browse.TaskResultObserver;

import app.cache.FileController;
import app.cache.ResultHandler;
import app.cache.StateListener;

import app.filelist2.AppState;
import app.filelist2.FileListFragment;
import app.filelist2.PendingFileOperation;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;

import ui.ImageLoader;

import app.util.Async;

import app.file.request2.CreateFileUseCase;
import app.file.request2.FileDeleteRequest;
import app.file.request2.FileOptionsRequest;
import app.file.request2.LoadUseCase;
import app.file.request2.ResolveRequest;
import app.file.request2.ResolveUseCase;

import range.Checks;

import app.file.request.NewEmptyFileRequest;
import app.file.request.NewFolderRequest;
import app.file.request.RenameRequest;

import viewmodel.CountViewModel;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {

    public final InputDialog owner;

    public InputDialogClickListener(InputDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InputDialog inputDialog = this.owner;
        Checks.checkNotNullParameter(inputDialog, "this$0");
        DialogListener action = inputDialog.pendingAction;
        if (action != null) {
            // The dialog argument must be non-null even though it is not used further.
            Checks.checkNotNull(dialog);
            EditText inputView = inputDialog.inputView;
            // With no input view the text is null, which TextUtils.isEmpty treats as empty, so no
            // branch acts.
            Editable text = inputView != null ? inputView.getText() : null;
            // The pending action is cast unchecked, so any other DialogListener type throws here.
            PendingFileOperation operation = (PendingFileOperation) action;
            int index = operation.index;
            FileNode file = operation.file;
            FileListFragment fragment = operation.fragment;
            // Only the exact values 0 and 1 are creations; any other index, including negative
            // ones, falls through to rename.
            switch (index) {
                case 0:
                    // Create a new file in the directory
                    if (!TextUtils.isEmpty(text)) {
                        FileActionController actions = fragment.getHolder().controller;
                        DirectoryNode dir = (DirectoryNode) file;
                        // The name is taken as typed, with no trimming, so "  a.txt " keeps its
                        // spaces.
                        String name = String.valueOf(text);
                        Checks.checkNotNullParameter(dir, "dir");
                        AppState state = actions.view;
                        FileController controller = state.fragment.getViewModel().fileOptionManager;
                        // getClass() here only forces a NullPointerException when the controller
                        // is null, before any request is made.
                        controller.getClass();
                        NewEmptyFileRequest request = new NewEmptyFileRequest(dir, name);
                        CountViewModel task = new CountViewModel(request);
                        // The task is registered before dispatch, so it is known before the result
                        // handler can report on it.
                        ImageLoader.register(task);
                        FileDeleteRequest cacheRequest = new FileDeleteRequest(controller.cache, request);
                        // The file and folder branches differ only in request type, use case, and
                        // the handler's last argument, 0 for a file and 1 for a folder.
                        Async.dispatchWithDefaults(controller.getDispatcher(), (CreateFileUseCase) controller.createFileUseCase.getValue(), cacheRequest, new ResultHandler(task, controller, dir, 0), 24);
                        TaskResultObserver observer = new TaskResultObserver(actions, task, 4);
                        FileListFragment ownerFragment = state.fragment;
                        ownerFragment.getClass();
                        // Observation starts after dispatch; the observer gets the same task
                        // object the handler updates.
                        observer.observe(ownerFragment);
                    }
                    break;
                case 1:
                    // Create a new folder in the directory
                    if (!TextUtils.isEmpty(text)) {
                        FileActionController actions = fragment.getHolder().controller;
                        DirectoryNode dir = (DirectoryNode) file;
                        String name = String.valueOf(text);
                        Checks.checkNotNullParameter(dir, "dir");
                        AppState state = actions.view;
                        FileController controller = state.fragment.getViewModel().fileOptionManager;
                        controller.getClass();
                        NewFolderRequest request = new NewFolderRequest(dir, name, true);
                        CountViewModel task = new CountViewModel(request);
                        ImageLoader.register(task);
                        FileOptionsRequest cacheRequest = new FileOptionsRequest(controller.cache, request);
                        Async.dispatchWithDefaults(controller.getDispatcher(), (LoadUseCase) controller.loadUseCase.getValue(), cacheRequest, new ResultHandler(task, controller, dir, 1), 24);
                        TaskResultObserver observer = new TaskResultObserver(actions, task, 5);
                        FileListFragment ownerFragment = state.fragment;
                        ownerFragment.getClass();
                        observer.observe(ownerFragment);
                    }
                    break;
                default:
                    // Rename the file
                    if (!TextUtils.isEmpty(text)) {
                        FileActionController actions = fragment.getHolder().controller;
                        String name = String.valueOf(text);
                        Checks.checkNotNullParameter(file, "file");
                        boolean isWrapper = file instanceof FileWrapper;
                        // A FileWrapper target, or a name identical to the current one, ends the
                        // rename with no request; renaming "a.txt" to "a.txt" does nothing.
                        if (isWrapper || Checks.areEqual(name, file.getName())) {
                            break;
                        }

                        AppState state = actions.view;
                        DirectoryNode parent = state.fragment.getViewModel().directoryResolver.resolveParent(file);
                        // If no parent directory can be resolved, the rename is dropped silently.
                        if (parent != null) {
                            FileListFragment ownerFragment = state.fragment;
                            FileController controller = ownerFragment.getViewModel().fileOptionManager;
                            controller.getClass();
                            RenameRequest request = new RenameRequest(parent, file, name);
                            CountViewModel task = new CountViewModel(request);
                            ImageLoader.register(task);
                            if (isWrapper) {
                                ImageLoader.unregister(task);
                            } else {
                                ResolveRequest resolveRequest = new ResolveRequest(controller.cache, request);
                                // Rename goes through the resolve use case with a StateListener
                                // instead of a ResultHandler.
                                Async.dispatchWithDefaults(controller.getDispatcher(), (ResolveUseCase) controller.resolveUseCase.getValue(), resolveRequest, new StateListener(task, controller, 4), 24);
                            }

                            TaskResultObserver observer = new TaskResultObserver(actions, task, 6);
                            observer.observe(ownerFragment);
                        }
                    }
                    break;
            }
        }
    }
}
