/*
 * Home presenter for the video folder picker. It returns its FolderController as the screen. For
 * permission tips, it asks the permission manager of the fragment's VideosFoldersViewModel to
 * request access from the hosting activity.
 */
package app.mediapicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomePresenter;
import permissions.PermissionManager;
import app.videos.FolderController;

import range.Checks;

public final class MediaPickerController extends HomePresenter {
    public final FolderController presenter;

    public MediaPickerController(FolderController mvp) {
        super();
        Checks.checkNotNull(mvp, "mvp");
        this.presenter = mvp;
    }

    @Override
    public final HomeComponent getScreen() {
        return this.presenter;
    }

    @Override
    public final void showPermissionTips() {
        FolderController mvp = this.presenter;
        Fragment components = mvp.fragment;
        FragmentActivity fragmentController = components.getActivity();
        // A fragment not attached to an activity gets null here, and then no request is made.
        if (fragmentController == null) {
            return;
        }
        PermissionManager.requestPermission(((VideosFoldersViewModel) (mvp.fragment.I0())).permissionManager, fragmentController);
    }
}
