/*
 * Click handler shared by two viewer buttons, with the mode choosing the action: mode 0 opens the
 * info screen for the item currently shown, and any other mode finishes the hosting activity. For
 * mode 0, the current ViewerItem's file is wrapped in a SelectedFile and stored in the value that
 * the player manager's host resolves under "a2". InfoActivity is then started from the fragment's
 * context.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravavel.fileall.ui.info.InfoActivity;

import app.injection.ItemActions;

import app.injection.Services;

import app.ads2.ViewerItem;

import app.selection.SelectedFile;

import app.media.player.PlayerViewModel;

import range.Checks;

import app.files.FileNode;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewerFragment owner;

    public InfoClickListener(ViewerFragment viewerFragment, int i) {
        this.mode = i;
        this.owner = viewerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        ViewerFragment this$0 = this.owner;
        switch (i) {
            case 0:
                Checks.checkParameter(this$0, "this$0");
                PlayerMvp mvp = this$0.getViewModel().bridge.view;
                PlayerViewModel vm = mvp.fragment.getPlayerViewModel();
                ViewerFragment fragment = mvp.fragment;
                Object item = fragment.getPlayerViewModel().currentItem.getValue();
                // A null current item throws here, so this mode must only be clicked while the
                // pager shows an item.
                Checks.checkNotNull(item);
                FileNode file = ((ViewerItem) item).getFileNode();
                SelectedFile selectedFile = new SelectedFile(file);
                Context context = fragment.requireContext();
                ItemActions host = vm.playerManager;
                Checks.checkParameter(host, "host");
                ((Services) host.host).resolveHost("a2", host).value = selectedFile;
                Intent intent = new Intent(context, InfoActivity.class);
                // Android requires a new task when an activity is started from a context that is
                // not an Activity; an Activity context starts it in the current task.
                if (!(context instanceof Activity)) {
                    // Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(268435456);
                }
                context.startActivity(intent);
                return;
            default:
                Checks.checkParameter(this$0, "this$0");
                Activity act = this$0.getActivity();
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                if (act != null) {
                    act.finish();
                    return;
                }
                return;
        }
    }
}
