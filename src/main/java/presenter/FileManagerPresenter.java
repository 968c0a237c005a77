package presenter;

import android.app.Application;

import app.cache.SyncController;
import app.viewmodel.BaseViewModel;

import com.dravavel.fileall.FileAll;

import app.injection.ItemActions;
import app.injection.Services;

import app.files.FileNode;

import range.Checks;

import core.App;

/**
 * View model that takes the file module and host registry from App when it is built and wraps the
 * registry in an ItemActions, which onCleared releases. The initialized flag and fileScanner are
 * public mutable state that the shown code does not set.
 */
public final class FileManagerPresenter extends BaseViewModel {

    public final SyncController fileManager;
    public final Services services;
    public final ItemActions storageHelper;

    public boolean initialized = false;
    public FileNode fileScanner;

    public FileManagerPresenter() {
        super();

        Application instance = FileAll.instance;
        SyncController syncController = App.get().getFileModule();
        Services servicesInstance = App.get().getHostRegistry();

        Checks.checkParameter(syncController, "fileManager");
        Checks.checkParameter(servicesInstance, "services");
        this.fileManager = syncController;
        this.services = servicesInstance;
        // Must come after services is assigned, because ItemActions is built from it.
        this.storageHelper = new ItemActions(this.services);
    }

    @Override
    public final void onCleared() {
        this.storageHelper.release();
    }
}
