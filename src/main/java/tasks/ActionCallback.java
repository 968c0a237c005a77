/*
 * Per-result callback for a delete batch. A failed DeleteResult becomes a ResultEntry built from
 * its request and is added to the list that kind selects, and the Boolean returned tells the
 * caller whether the failure was taken over here.
 */
package tasks;

import app.filebrowser.HomeViewModel;
import app.filelist.ui.FileBrowserViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import media.result.DeleteResult;
import media.result.ResultBase;
import media.result.ResultEntry;

/**
 * The finished action of each delete in a list's batch (DialogClickListener, from API 30): a file
 * the delete could not remove without the user's consent (a failed DeleteResult; from API 30 the
 * deleter gives a RecoverableDeleteResult) waits for the batch's system delete request - kind 4 in the FILE list's pending files, kind 5 in the HOME
 * folder list's selected items - and no failure message is shown for it (true). Any other result
 * goes on to the usual message (false).
 */
public final class ActionCallback extends Lambda implements Function1 {
    /** The list's controller (FileListController for kind 4, HomePresenter for kind 5). */
    public final Object controller;
    public final int kind;
    public final Object viewModel;

    public ActionCallback(Object controller, int kind, Object viewModel) {
        super(1);
        this.controller = controller;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ResultBase result = (ResultBase) obj;
        // Examples: a successful result, or a failed result of another ResultBase type, returns
        // FALSE and adds nothing.
        if (result.success || !(result instanceof DeleteResult)) {
            return Boolean.FALSE;
        }
        ResultEntry entry = new ResultEntry(((DeleteResult) result).request);
        // Kind 4 adds to FileBrowserViewModel.pendingFiles, and every other kind casts viewModel
        // to HomeViewModel, so viewModel must match the kind.
        if (kind == 4) {
            ((FileBrowserViewModel) viewModel).pendingFiles.add(entry);
        } else {
            ((HomeViewModel) viewModel).selectedItems.add(entry);
        }
        return Boolean.TRUE;
    }
}
