/*
 * Adapts events to a NavigationController, with kind choosing the handling. Kind 0 treats the
 * object as an IdWrapper permission result and forwards it only for the post-notifications
 * permission. Any other kind treats it as a NavigateEvent and navigates without force.
 */
package navigation;

import android.app.Application;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.MainActivity;
import com.dravavel.suite.event.EventListener;

import core.App;

import app.events.IdWrapper;

import navevents.NavigateEvent;

import permission.Permissions;

import range.Checks;

import permissions.PermissionManager;

public final class NavigationEventListener implements EventListener {

    public final int kind;
    public final NavigationController controller;

    public NavigationEventListener(NavigationController navigationController, int kind) {
        this.kind = kind;
        this.controller = navigationController;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast comes before the null check, so a wrong event type fails with
                // ClassCastException, while null passes the cast and is caught by the check.
                IdWrapper permissionEvent = (IdWrapper) obj;
                Checks.checkNotNullParameter(permissionEvent, "event");
                if (Checks.areEqual(permissionEvent.identifier, Permissions.postNotifications)) {
                    MainActivity activity = this.controller.host.activity;
                    // Results that arrive after the activity is destroyed are dropped. Otherwise
                    // the result's version is passed on together with the manager's callbacks.
                    if (!activity.isDestroyed()) {
                        Application application = FileAll.instance;
                        PermissionManager manager = App.get().getFileOperations();
                        manager.getClass();
                        PermissionManager.notifyResult(activity, manager.getCallbacks(), permissionEvent.version);
                    }
                }
                break;
            default:
                NavigateEvent navigateEvent = (NavigateEvent) obj;
                Checks.checkNotNullParameter(navigateEvent, "event");
                // force false means a NavigateEvent for the tab that is already stored does
                // nothing.
                this.controller.navigate(navigateEvent.tab, false);
                break;
        }
    }
}
