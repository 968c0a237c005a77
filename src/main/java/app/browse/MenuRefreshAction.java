/*
 * A one-argument Kotlin function whose kind selects one of three actions on the owning controller.
 * invoke casts its argument to the type the chosen branch needs, so callers pass a FileNode for
 * kinds 0 and 2 and a BooleanPreference for kind 1. Every branch returns Unit.
 */
package app.browse;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.filelist2.FileListFragment;
import app.files.FileNode;
import app.hook.ConfiguredCounterBase;
import app.prefs.BooleanPreference;
import app.viewstate.StateHolder;
import com.dravavel.fileall.R;
import imaging.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuRefreshAction extends Lambda implements Function1 {
    // kind 0: navigate to the file's parent
    // kind 1: sync the show-hidden menu item
    // kind 2: store the file in the path cache and update it
    public final int kind;
    public final FileActionController owner;

    public MenuRefreshAction(FileActionController fileActionController, int i) {
        // super(1) declares arity one, matching Function1.
        super(1);
        this.kind = i;
        this.owner = fileActionController;
    }

    // kind 0: navigate to the parent of the given FileNode
    private Unit navigateToParent(Object obj) {
        Unit unit = Unit.INSTANCE;
        FileNode fileNode = (FileNode) obj;
        this.owner.updateAndNavigateToParent(fileNode, false);
        return unit;
    }

    // kind 2: put the file into the path cache and update it
    private Unit applyAsBackPathState(Object obj) {
        Unit unit = Unit.INSTANCE;
        FileNode fileNode = (FileNode) obj;
        StateHolder stateHolder = this.owner.pathCache;
        // The node is stored before ImageLoader.update runs, so the update works with the new
        // value.
        stateHolder.callback = fileNode;
        ImageLoader.update(stateHolder);
        return unit;
    }

    // kind 1: reflect the show-hidden preference in the menu
    private Unit handlePairChangeImpl(BooleanPreference showHiddenPreference) {
        Unit unit = Unit.INSTANCE;
        // Nothing happens unless the selection tracker is active and a preference arrived; a null
        // value is ignored.
        if (this.owner.selectionTracker.isActive() && showHiddenPreference != null) {
            FileListFragment fileListFragment = this.owner.view.fragment;
            // With the fragment's own toolbar enabled, the menu item is set directly; otherwise
            // the activity is asked to rebuild its options menu.
            if (fileListFragment.toolbarConfig.enabled) {
                Toolbar uIToolbar = fileListFragment.getToolbar();
                if (uIToolbar != null) {
                    Menu menu = uIToolbar.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                    // The checkbox is touched only when the show-hidden option is visible and
                    // isFolderShown() returns false.
                    if (fileListFragment.getViewModel().showHiddenOptionVisible && !fileListFragment.getViewModel().isFolderShown()) {
                        MenuItem findItem = menu.findItem(R.id.action_show_hidden_files);
                        // The checked state comes from the view model's current settings value,
                        // not from the preference passed in, which acts here only as a trigger.
                        BooleanPreference showHiddenPreference2 = (BooleanPreference) ((ConfiguredCounterBase) fileListFragment.getViewModel().settingsState.getValue()).settings;
                        findItem.setChecked(showHiddenPreference2.value);
                    }
                }
            } else {
                Activity activity = fileListFragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                navigateToParent(obj);
                return Unit.INSTANCE;
            case 1:
                handlePairChangeImpl((BooleanPreference) obj);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 runs the path-cache branch.
            default:
                applyAsBackPathState(obj);
                return Unit.INSTANCE;
        }
    }
}
