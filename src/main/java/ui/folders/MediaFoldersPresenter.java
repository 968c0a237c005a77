/*
 * When the screen asks for permission tips, gathers the permission states that media reading needs
 * on the running API level and requests them together, with request code 1.
 */
package ui.folders;

import android.app.Activity;

import java.util.ArrayList;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomePresenter;
import app.state3.StateHolder;
import compat.VersionCheck;
import permissions.PermissionManager;

/** Presenter of the media folder screen: media needs every media permission, asked in one batch. */
public final class MediaFoldersPresenter extends HomePresenter {
    public final FileItem mvp;

    public MediaFoldersPresenter(FileItem mvp) {
        this.mvp = mvp;
    }

    @Override
    public final HomeComponent getScreen() {
        return mvp;
    }

    @Override
    public final void showPermissionTips() {
        Activity activity = mvp.fragment.getActivity();
        // A fragment that is no longer attached to an activity requests nothing.
        if (activity != null) {
            PermissionManager manager = mvp.fragment.getViewModel().permissionManager;
            ArrayList<StateHolder> states = new ArrayList<>();
            // From API 33 each media kind has its own permission; before, storage reads cover all.
            if (VersionCheck.isAtLeast(33)) {
                states.add(manager.mediaImagesState);
                states.add(manager.mediaVideoState);
                states.add(manager.mediaAudioState);
            } else {
                states.add(manager.getState());
            }
            // Example: on API 34 the list holds the image, video and audio states; on API 30 it
            // holds only the storage state.
            PermissionManager.requestAll(activity, states, 1);
        }
    }
}
