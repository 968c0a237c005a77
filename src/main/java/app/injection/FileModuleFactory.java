/*
 * Builds the AppComponent modules that depend on the component itself: kind 0 an AdLoaderBuilder,
 * 1 a SyncController, 2 a PermissionManager, 3 an AppComponents, and any other kind a
 * SettingsHolder. The component is read only when invoke runs. Kinds 0 to 3 therefore need its
 * application already set.
 */
package app.injection;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import ads.AdLoaderBuilder;
import app.cache.SyncController;
import permissions.PermissionManager;
import app.core.init.AppComponents;
import app.settings2.SettingsHolder;
import shared.SharedStore;

public final class FileModuleFactory extends Lambda implements Function0 {
    public final int kind;
    public final AppComponent component;

    public FileModuleFactory(AppComponent cmp, int kind) {
        super(0);
        this.kind = kind;
        component = cmp;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppComponent cmp = component;
        switch (kind) {
            case 0:
                // This reads the shared store through the component's services, so it builds
                // AppEvents and the store if they don't exist yet.
                return new AdLoaderBuilder(cmp.getApplication(), (SharedStore) cmp.getServices().sharedStore.getValue());
            case 1:
                return new SyncController(cmp.getApplication(), cmp.getMainViewModel());
            case 2:
                return new PermissionManager(cmp.getApplication());
            case 3:
                return new AppComponents(cmp.getApplication());
            default:
                // Kind 4 and any unknown kind end here; this path needs no application.
                return new SettingsHolder(cmp.getMainViewModel());
        }
    }
}
