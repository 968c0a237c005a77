/*
 * Presenter that gives the audio folder screen its session as the screen component and asks for
 * audio read access when tips are shown. The request goes through the host view model's permission
 * manager, choosing the media-audio state on API 33 and later and the general state before.
 */
package app.screencontrol;

import android.app.Activity;

import app.filebrowser.HomeComponent;
import app.filebrowser.HomePresenter;
import app.screen.ScreenSession;
import compat.VersionCheck;
import permissions.PermissionManager;

/** Presenter of the audio folder screen. */
public final class ScreenController extends HomePresenter {
    /**
     * Serves as the screen returned by getScreen and as the way to the host fragment and its view
     * model.
     */
    public final ScreenSession session;

    public ScreenController(ScreenSession session) {
        this.session = session;
    }

    @Override
    public final HomeComponent getScreen() {
        return session;
    }

    @Override
    public final void showPermissionTips() {
        // Without an activity (the fragment is detached) there is nothing to ask through.
        Activity activity = session.host.getActivity();
        if (activity != null) {
            PermissionManager manager = session.host.getViewModel().permissionManager;
            // From API 33 audio has its own media permission; before, storage reads cover it.
            PermissionManager.request(activity, VersionCheck.isAtLeast(33) ? manager.mediaAudioState : manager.getState(), 1);
        }
    }
}
