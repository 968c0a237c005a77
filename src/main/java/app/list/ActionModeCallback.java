/*
 * Drives the multi-select action mode of a file list fragment. onCreateActionMode inflates and
 * tints the menu and registers a back-press callback once. onPrepareActionMode enables the
 * single-item entries only when exactly one item is checked. onActionItemClicked runs delete,
 * share, info or show-in-folder on the view model's selection and then finishes the mode.
 * onDestroyActionMode clears the selection, redraws the list and unregisters the back callback,
 * and the fragment's pendingRequest and backCallback fields carry state between these calls.
 */
package app.list;

import android.content.Context;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.appcompat.view.ActionMode;
import android.view.Menu;

import callbacks.IndexedCallback;

import kotlin.collections.CollectionsKt;

import com.dravavel.fileall.R;

import app.filebrowser.FileItem;
import app.filebrowser.HomeController;
import app.filebrowser.HomePresenter;
import app.filebrowser.HomeViewModel;

import image.ImageLoader;

import java.util.ArrayList;


import range.Checks;

import storage.StorageVolumeUtils;

import ui.ViewFinder;

import utils.FileUtils;

public final class ActionModeCallback implements ActionMode.Callback {
    public final BaseFileListFragment fragment;

    public ActionModeCallback(BaseFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Checks.checkNotNullParameter(mode, "mode");
        Checks.checkNotNullParameter(item, "item");
        BaseFileListFragment fragment = this.fragment;
        // The active mode is stored on the fragment before any branch runs, so code reached from
        // the chosen action can find it; onDestroyActionMode sets it back to null.
        fragment.pendingRequest = mode;
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            HomeController controller = (HomePresenter) fragment.getPresenter().getController();
            HomeViewModel viewModel = ((BaseFileListFragment) controller.getScreen().getHost()).getViewModel();
            ArrayList items = viewModel.getCheckedItems();
            // The delete confirmation is asked only when something is checked; the mode is
            // finished either way.
            if (!items.isEmpty()) {
                ((BaseFileListFragment) controller.getScreen().getHost()).confirmDelete(items);
            }
            ((HomePresenter) fragment.getPresenter().getController()).finishActionMode();
            return true;
        }
        if (itemId == R.id.action_share) {
            HomeController controller = (HomePresenter) fragment.getPresenter().getController();
            HomeViewModel viewModel = ((BaseFileListFragment) controller.getScreen().getHost()).getViewModel();
            ArrayList items = viewModel.getCheckedItems();
            // Flattens the parents list of each checked item's folder into one list; for example,
            // two checked items whose folders hold three and two parents give five entries to
            // share.
            ArrayList parents = new ArrayList<>();
            for (FileItem checkedItem : (ArrayList<FileItem>) items) {
                CollectionsKt.addAll(parents, checkedItem.folder.parents);
            }
            Fragment host = (BaseFileListFragment) controller.getScreen().getHost();
            host.getClass();
            Context context = host.requireContext();
            // An empty list shares nothing, but the mode still ends.
            if (!parents.isEmpty()) {
                ViewFinder.shareFiles(parents, context);
            }
            ((HomePresenter) fragment.getPresenter().getController()).finishActionMode();
            return true;
        }
        if (itemId == R.id.action_rename) {
            ((HomePresenter) fragment.getPresenter().getController()).finishActionMode();
            return true;
        }
        if (itemId == R.id.action_get_info) {
            HomeController controller = (HomePresenter) fragment.getPresenter().getController();
            HomeViewModel viewModel = ((BaseFileListFragment) controller.getScreen().getHost()).getViewModel();
            // Takes the first item in filteredItems whose selected flag is set;
            // onPrepareActionMode enables this entry only when getCheckedCount returns one. If no
            // item is selected, no info screen opens.
            Object found = null;
            for (Object candidate : viewModel.filteredItems) {
                if (((FileItem) candidate).selected) {
                    found = candidate;
                    break;
                }
            }
            FileItem checkedItem = (FileItem) found;
            if (checkedItem != null) {
                controller.getScreen().getNavigator().target.openInfo(checkedItem.folder.file);
            }
            ((HomePresenter) fragment.getPresenter().getController()).finishActionMode();
            return true;
        }
        else if (itemId == R.id.action_show_in_file) {
            HomeController controller = (HomePresenter) fragment.getPresenter().getController();
            HomeViewModel viewModel = ((BaseFileListFragment) controller.getScreen().getHost()).getViewModel();
            // Same lookup as get info; the file of the first selected item is handed to
            // showInFolder.
            Object found = null;
            for (Object candidate : viewModel.filteredItems) {
                if (((FileItem) candidate).selected) {
                    found = candidate;
                    break;
                }
            }
            FileItem checkedItem = (FileItem) found;
            if (checkedItem != null) {
                controller.getScreen().getNavigator().target.showInFolder(checkedItem.folder.file);
            }
            ((HomePresenter) fragment.getPresenter().getController()).finishActionMode();
            return true;
        }
        else {
            // Returning false leaves unhandled ids to other handlers, as ActionMode.Callback
            // expects.
            return false;
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Checks.checkNotNullParameter(mode, "mode");
        Checks.checkNotNullParameter(menu, "menu");
        int checkedCount = ((BaseFileListFragment) fragment.getPresenter().getHost()).getViewModel().getCheckedCount();

        // Get info action
        boolean visible = checkedCount == 1;
        MenuItem actionsMenu = menu.findItem(R.id.action_get_info);
        // Records whether either entry changed, so the result is true only when the menu needs
        // redrawing; for example, with two checked items and both entries enabled, both are
        // disabled and true is returned, and a second call returns false.
        boolean modified;
        if (actionsMenu.isEnabled() != visible) {
            actionsMenu.setEnabled(visible);
            modified = true;
        }
        else {
            modified = false;
        }

        // Show in files action
        MenuItem menuItem = menu.findItem(R.id.action_show_in_file);
        if (menuItem.isEnabled() != visible) {
            menuItem.setEnabled(visible);
            modified = true;
        }

        return modified;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Checks.checkNotNullParameter(menu, "menu");
        mode.getMenuInflater().inflate(R.menu.main_home_categories_folders_action_mode_select, menu);

        // Tint menu
        ImageLoader.tintMenu(menu, fragment.requireActivity());

        StorageVolumeUtils.setupMenu(menu);

        // Back button finishes the action mode
        if (fragment.backCallback == null) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                Checks.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
                BaseFileListFragment fragment2 = fragment;
                fragment.backCallback = ViewFinder.addCallback(dispatcher, fragment2, new IndexedCallback(5, fragment2));
            }
        }

        // Returning true lets the action mode start; false would cancel it.
        boolean handled = true;
        return handled;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        Checks.checkNotNullParameter(mode, "mode");
        HomeController controller = (HomePresenter) this.fragment.getPresenter().getController();
        BaseFileListFragment fragment = (BaseFileListFragment) controller.getScreen().getHost();
        HomeViewModel viewModel = fragment.getViewModel();

        // sortLive is reset to false, and folder visibility is recomputed only when
        // FileUtils.assign returns true.
        if (FileUtils.assign(viewModel.sortLive, Boolean.FALSE)) {
            viewModel.updateFolderVisibility();
        }

        // Deselect items
        boolean checked = false;
        // setAllChecked returns the list that is then submitted, so the rows redraw without check
        // marks.
        ArrayList items = viewModel.setAllChecked(checked);

        // Update checked items
        ((BaseFileListFragment) controller.getScreen().getHost()).submitItems(items, true);

        // Clears the fragment's record of the mode and removes the back-press callback; nulling
        // the field lets the next onCreateActionMode register a new one.
        this.fragment.pendingRequest = null;
        androidx.activity.OnBackPressedCallback callback = this.fragment.backCallback;
        if (callback != null) {
            callback.remove();
        }
        this.fragment.backCallback = null;
    }
}
