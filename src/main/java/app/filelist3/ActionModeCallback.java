/*
 * Drives the contextual action bar shown while files are being selected in a list fragment.
 * onCreateActionMode inflates and tints the menu and registers a back callback, and
 * onPrepareActionMode enables the single-file actions. onActionItemClicked runs the chosen action
 * on the view model's selection and then dismisses the mode, and onDestroyActionMode leaves
 * selection mode and unregisters the callback. The fragment's actionMode and activityLauncher
 * fields are shared state: the first holds the current mode, the second the back callback kept
 * while the mode is shown. Each action reaches the list through the fragment's FileListController.
 */
package app.filelist3;

import android.content.Context;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;

import com.dravavel.fileall.R;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ActionMode;
import app.filelist.ui.FileBrowserViewModel;
import app.filelist.ui.FileListController;
import app.filelist.ui.FileListItem;
import app.files.FileNode;
import app.selection.FileSelection;
import fileutil.FileUtils;
import app.files2.ImageLoader;
import listutil.ListMapper;
import kotlin.collections.CollectionsKt;
import android.view.Menu;
import range.Checks;
import storage.StorageVolumeUtils;
import support.ViewFinder;

public final class ActionModeCallback implements ActionMode.Callback {

    /**
     * Fragment whose presenter, view model and fields every callback here reads and writes.
     */
    public final BaseFileListFragment owner;

    public ActionModeCallback(BaseFileListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Checks.checkParameter(mode, "mode");
        Checks.checkParameter(item, "item");

        BaseFileListFragment frag = this.owner;
        // The mode is recorded on the fragment on every click; onDestroyActionMode sets it back to
        // null.
        frag.actionMode = mode;

        int itemId = item.getItemId();
        int resId = R.id.action_delete;

        // Delete: confirmDelete gets the selected items only when there is at least one, and the
        // mode is dismissed either way.
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            ArrayList selected = listFrag.getViewModel().getSelectedFiles();
            if (!selected.isEmpty()) {
                listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
                listFrag.confirmDelete(selected);
            }
            // Every handled action ends the same way: the action mode is dismissed through the
            // controller, and true tells the menu the click was consumed.
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        resId = R.id.action_share;
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            Context ctx = listFrag.requireContext();
            listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            FileBrowserViewModel vm = listFrag.getViewModel();
            ArrayList selected = vm.getSelectedFiles();
            // paths starts with what ListMapper.mapItems returns for the selection and then gets
            // each selected item's FileNode appended; sharing runs only when the result is not
            // empty.
            ArrayList paths = new ArrayList(ListMapper.mapItems(selected));
            for (FileListItem item2 : (ArrayList<FileListItem>) selected) {
                FileNode path = item2.file;
                paths.add(path);
            }
            if (!paths.isEmpty()) {
                ViewFinder.shareFiles(paths, ctx);
            }
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        resId = R.id.action_open;
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            FileBrowserViewModel vm = listFrag.getViewModel();
            ArrayList selected = vm.getSelectedFiles();
            if (!selected.isEmpty()) {
                listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
                vm = listFrag.getViewModel();
                // The first entry of the selection becomes the current file of the FileSelection,
                // and the list built as for sharing goes along with it.
                FileListItem current = (FileListItem) CollectionsKt.first(selected);
                vm.getClass();
                Checks.checkParameter(current, "current");
                ArrayList paths = new ArrayList(ListMapper.mapItems(selected));
                for (FileListItem item2 : (ArrayList<FileListItem>) selected) {
                    FileNode path = item2.file;
                    paths.add(path);
                }
                // toList hands FileSelection a new list rather than the working ArrayList.
                List sel2 = CollectionsKt.toList(paths);
                FileNode cur = current.file;
                FileSelection selHost = new FileSelection(cur, sel2);
                ctrl.openViewer(selHost);
            }
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        resId = R.id.action_open_with;
        // Open with, get info and show in folder act on getFirstSelected only; a null result skips
        // the action but still dismisses the mode.
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            FileListItem item2 = listFrag.getViewModel().getFirstSelected();
            if (item2 != null) {
                listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
                Context ctx = listFrag.requireContext();
                FileNode path = item2.file;
                ViewFinder.openWith(ctx, path);
            }
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        resId = R.id.action_get_info;
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            FileListItem item2 = listFrag.getViewModel().getFirstSelected();
            if (item2 != null) {
                FileNode node = item2.file;
                // Info is opened through the presenter events of the controller's helper, not
                // through the controller itself.
                ctrl.getComponent().getHelper().getPresenterEvents().openInfo(node);
            }
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        resId = R.id.action_show_in_file;
        if (itemId == resId) {
            FileListController ctrl = (FileListController) frag.getPresenter().getValue();
            BaseFileListFragment listFrag = (BaseFileListFragment) ctrl.getComponent().getOwner();
            FileListItem item2 = listFrag.getViewModel().getFirstSelected();
            if (item2 != null) {
                FileNode node = item2.file;
                ctrl.showInFolder(node);
            }
            frag = this.owner;
            FileListController ctrl2 = (FileListController) frag.getPresenter().getValue();
            ctrl2.dismissActionMode();
            return true;
        }

        // Any other menu item is not handled here, and false lets the click go on to other
        // handlers.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Checks.checkParameter(mode, "mode");
        Checks.checkParameter(menu, "menu");

        // The selected count is read through the presenter's owner, cast to this fragment type.
        int id = ((BaseFileListFragment) this.owner.getPresenter().getOwner()).getViewModel().getSelectedCount();
        boolean changed = false;
        boolean result = true;
        boolean enabled = false;

        // the single-item actions are only enabled with exactly one selected item
        if (id == 1) {
            enabled = true;
        }

        // Each of the three items is touched only when its state differs, and changed records
        // whether an earlier setEnabled call happened.
        int resId = R.id.action_open_with;
        MenuItem item = menu.findItem(resId);
        if (item.isEnabled() != enabled) {
            item.setEnabled(enabled);
            changed = true;
        }

        resId = R.id.action_get_info;
        item = menu.findItem(resId);
        if (item.isEnabled() != enabled) {
            item.setEnabled(enabled);
            changed = true;
        }

        resId = R.id.action_show_in_file;
        item = menu.findItem(resId);
        if (item.isEnabled() != enabled) {
            item.setEnabled(enabled);
        } else {
            result = changed;
        }

        // result is true exactly when any of the three items changed: true if the last one
        // changed, otherwise whatever changed holds. Example: one file selected while all three
        // were disabled gives true, and a repeat call with nothing new gives false.
        return result;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Checks.checkParameter(menu, "menu");

        int resId = R.menu.main_home_categories_files_action_mode_select;
        mode.getMenuInflater().inflate(resId, menu);
        BaseFileListFragment frag = this.owner;
        // Icons are tinted against the activity, so requireActivity throws if the fragment is not
        // attached.
        ImageLoader.tintMenu(menu, frag.requireActivity());
        StorageVolumeUtils.hideStorageItems(menu);

        // An existing back callback is kept, so recreating the mode never registers a second one.
        if (frag.activityLauncher != null) return true;

        // Without an activity no callback is registered and activityLauncher stays null.
        ComponentActivity activity = frag.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            Checks.checkExpression(dispatcher, "<get-onBackPressedDispatcher>(...)");
            // Index 0 makes the lambda dismiss the action mode on back press; the returned
            // callback goes into activityLauncher so onDestroyActionMode can remove it.
            BackPressLambda lambda = new BackPressLambda(frag, 0);
            frag.activityLauncher = ViewFinder.addBackCallback(
                    dispatcher, frag, lambda
            );
        }

        return true;
    }


    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Checks.checkParameter(mode, "mode");

        BaseFileListFragment frag = this.owner;

        FileListController controller = (FileListController) frag.getPresenter().getValue();
        BaseFileListFragment listFrag = (BaseFileListFragment) controller.getComponent().getOwner();
        FileBrowserViewModel vm = listFrag.getViewModel();

        // Row bind methods read selectionModeData, so turning it off before resubmitting lets rows
        // bound afterwards hide their check boxes.
        Boolean val = Boolean.FALSE;
        FileUtils.setValueSafely(vm.selectionModeData, val);

        // setAllSelected(false) returns the list with every item unselected, which is pushed to
        // the list without forcing.
        ArrayList items = vm.setAllSelected(false);
        listFrag = (BaseFileListFragment) controller.getComponent().getOwner();
        listFrag.submitItems(items, false);

        // Both fragment fields are cleared: removing the callback stops back presses from reaching
        // a finished mode, and the null lets the next onCreateActionMode register a fresh one.
        frag.actionMode = null;

        OnBackPressedCallback callback = frag.activityLauncher;
        if (callback != null) {
            callback.remove();
        }

        frag.activityLauncher = null;
    }
}
