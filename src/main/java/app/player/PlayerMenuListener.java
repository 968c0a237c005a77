/*
 * Toolbar menu handler for the viewer, with two menus chosen by mode. Mode 0 handles delete, share
 * and open-with for the item currently shown. Delete asks for confirmation in a cancelable dialog
 * whose OK button gets a DialogClickListener for that item; share passes the item's file to
 * shareFile; open-with calls the presenter's showMediaInfo. Any other mode handles
 * open-in-fullscreen, which sets the presenter's player flag, and screen rotation. Items a menu
 * does not know return false, leaving them unconsumed.
 */
package app.player;

import android.app.Activity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.dravavel.fileall.R;

import app.filelist2.DialogClickListener;

import app.filelist2.DismissClickListener;

import builder.BaseDialogBuilder;

import app.files.FileNode;

import app.ads2.ViewerItem;

import alert.DialogParams;

import androidx.appcompat.widget.Toolbar;

import app.sharing.ViewFinder;

import range.Checks;

public final class PlayerMenuListener implements Toolbar.OnMenuItemClickListener {
    public final int mode;
    public final ViewerFragment owner;

    public PlayerMenuListener(ViewerFragment viewerFragment, int i) {
        this.mode = i;
        this.owner = viewerFragment;
    }

    @Override // menu.MenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.mode;
        ViewerFragment this$0 = this.owner;
        switch (i) {
            case 0:
                Checks.checkParameter(this$0, "this$0");
                int id = menuItem.getItemId();
                if (id == R.id.action_delete) {
                    PlayerMvp mvp = this$0.getViewModel().bridge.view;
                    ViewerItem vi = (ViewerItem) mvp.fragment.getPlayerViewModel().currentItem.getValue();
                    // With no current item the click is still consumed, but nothing happens.
                    if (vi != null) {
                        ViewerFragment fragment = mvp.fragment;
                        // The file path fills the string resource's format argument, so the dialog
                        // names the file being deleted.
                        String message = fragment.getString(R.string.file_options_msg_delete_file_confirm, vi.getFileNode().getPath());
                        Checks.checkExpressionValue(message, "getString(...)");
                        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(fragment.requireContext());
                        baseDialogBuilder.setTitle(R.string.action_delete);
                        DialogParams alertParams = baseDialogBuilder.params;
                        alertParams.message = message;
                        alertParams.cancelable = true;
                        // OK gets DialogClickListener mode 4 holding the fragment and the item
                        // captured now; the negative button gets DismissClickListener mode 7.
                        baseDialogBuilder.setPositiveButton(R.string.button_action_ok, new DialogClickListener(fragment, vi, 4)).setNegativeButton(new DismissClickListener(7)).show();
                        return true;
                    }
                    return true;
                } else if (id == R.id.action_share) {
                    PlayerMvp mvp2 = this$0.getViewModel().bridge.view;
                    ViewerItem vi2 = (ViewerItem) mvp2.fragment.getPlayerViewModel().currentItem.getValue();
                    if (vi2 != null) {
                        FileNode file = vi2.getFileNode();
                        Fragment fragment = mvp2.fragment;
                        Activity context = fragment.requireActivity();
                        ViewFinder.shareFile(context, file);
                        return true;
                    }
                    return true;
                } else if (id != R.id.action_open_with) {
                    return false;
                } else {
                    PlayerMvp mvp3 = this$0.getViewModel();
                    mvp3.bridge.showMediaInfo();
                    return true;
                }
            default:
                Checks.checkParameter(this$0, "this$0");
                // This mode checks menuItem for null before reading its id; mode 0 does not.
                Checks.checkNotNull(menuItem);
                int id2 = menuItem.getItemId();
                if (id2 == R.id.action_open_in_fullscreen) {
                    PlayerMvp mvp4 = this$0.getViewModel();
                    mvp4.bridge.setPlayerFlag(true);
                    return true;
                } else if (id2 != R.id.action_rotate_screen) {
                    return false;
                } else {
                    // XOR with true negates isPortrait, so the inequality below always holds and
                    // only a null activity skips the change. Example: false becomes true and
                    // orientation 1 is requested.
                    boolean newPortraitState = true ^ this$0.isPortrait;
                    Activity act = this$0.getActivity();
                    if (act != null && this$0.isPortrait != newPortraitState) {
                        this$0.isPortrait = newPortraitState;
                        // 1 = portrait, 0 = landscape
                        act.setRequestedOrientation(newPortraitState ? 1 : 0);
                        return true;
                    }
                    // Rotation is reported as handled even when no activity is attached.
                    return true;
                }
        }
    }
}
