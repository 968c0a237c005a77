/*
 * Holds the app-wide modules as Lazy values, each built by its factory on the first getValue, with
 * a typed getter that casts the result. The field names don't tell what each one holds; the
 * factories do. For example, mainViewModel is built by kind 11 (MainExecutors), services by kind
 * 10 (AppEvents) and hostRegistry by kind 13 (Services). The FileModuleFactory entries capture
 * this and read getApplication when they run. So setApplication must come before the storage,
 * file, file-operation or media modules are first read, or getApplication throws.
 */
package app.injection;

import kotlin.Lazy;
import range.Checks;

import app.cache.SyncController;
import image.ImageModule;
import permissions.PermissionManager;
import app.settings2.SettingsHolder;
import app.factory.StorageLoader;
import app.core.init.AppComponents;

public final class AppComponent extends AppContextHolder {
    public final Lazy mainViewModel;
    public final Lazy services;
    public final Lazy imageModule;
    public final Lazy hostRegistry;
    public final Lazy crashReporter;
    public final Lazy fileOperations;
    public final Lazy analyticsModule;
    public final Lazy fileModule;
    public final Lazy mediaModule;
    public final Lazy toolsModule;
    public final Lazy storageModule;

    public AppComponent() {
        this.mainViewModel = Checks.lazy(LazyModuleFactory.MAIN_EXECUTORS);
        this.hostRegistry = Checks.lazy(LazyModuleFactory.SERVICES);
        // The lazy built here is not stored, so this line creates no module of its own.
        Checks.lazy(LazyModuleFactory.SESSION_ADAPTER);
        this.services = Checks.lazy(LazyModuleFactory.APP_EVENTS);
        // toolsModule (kind 4) needs only getMainViewModel, not the application.
        this.toolsModule = Checks.lazy(new FileModuleFactory(this, 4));
        this.fileModule = Checks.lazy(new FileModuleFactory(this, 1));
        this.fileOperations = Checks.lazy(new FileModuleFactory(this, 2));
        this.imageModule = Checks.lazy(LazyModuleFactory.IMAGE_MODULE);
        this.analyticsModule = Checks.lazy(LazyModuleFactory.STORAGE_LOADER);
        // storageModule (kind 0) reads both the application and the services' shared store when
        // first built.
        this.storageModule = Checks.lazy(new FileModuleFactory(this, 0));
        this.crashReporter = Checks.lazy(LazyModuleFactory.CRASH_REPORTER);
        this.mediaModule = Checks.lazy(new FileModuleFactory(this, 3));
    }

    public final AppEvents getServices() {
        // The cast matches LazyModuleFactory kind 10, which builds AppEvents.
        return (AppEvents) this.services.getValue();
    }

    public final MainExecutors getMainViewModel() {
        return (MainExecutors) this.mainViewModel.getValue();
    }

    public final SyncController getFileModule() {
        return (SyncController) this.fileModule.getValue();
    }

    public final ImageModule getImageModule() {
        return (ImageModule) this.imageModule.getValue();
    }

    public final PermissionManager getFileOperations() {
        return (PermissionManager) this.fileOperations.getValue();
    }

    public final Services getHostRegistry() {
        return (Services) this.hostRegistry.getValue();
    }

    public final SettingsHolder getToolsModule() {
        return (SettingsHolder) this.toolsModule.getValue();
    }

    public final StorageLoader getAnalyticsModule() {
        return (StorageLoader) this.analyticsModule.getValue();
    }

    public final AppComponents getMediaModule() {
        return (AppComponents) this.mediaModule.getValue();
    }
}
