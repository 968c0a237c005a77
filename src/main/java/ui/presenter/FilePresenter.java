/*
 * HomePresenter bound to a ComponentHolder. It returns that holder as its screen. When asked to
 * show permission tips, it sends a request through the permission manager held by the fragment's
 * MediaListConfig.
 */
package ui.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.ComponentHolder;
import app.filebrowser.HomeComponent;
import app.filebrowser.HomePresenter;
import permissions.PermissionManager;

public final class FilePresenter extends HomePresenter {
    public final ComponentHolder mvp;

    public FilePresenter(ComponentHolder componentHolder) {
        range.Checks.checkNotNullParameter(componentHolder, "mvp");
        mvp = componentHolder;
    }

    @Override
    public final HomeComponent getScreen() {
        return mvp;
    }

    @Override
    public final void showPermissionTips() {
        Fragment fragment = mvp.fragment;
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null while the fragment is detached; the request needs an activity, so it
        // is skipped then.
        if (activity != null) {
            // The cast throws ClassCastException if the fragment's value is not a MediaListConfig.
            PermissionManager.request(((MediaListConfig) mvp.fragment.I0()).permissionManager, activity);
        }
    }
}
