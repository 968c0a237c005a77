/*
 * Holds the screen's current FileSource, which a subclass builds from the file a
 * FileManagerPresenter supplies, plus the event, file, storage and ad collaborators read from
 * App.get() at construction. initFile must run before getCurrentFile.
 */
package app.file2;

import android.app.Application;

import com.dravavel.fileall.FileAll;

import app.cache.SyncController;

import app.factory.StorageLoader;

import app.files.FileNode;

import app.viewmodel.BaseViewModel;

import ads.AdLoaderBuilder;

import app.injection.AppEvents;

import presenter.FileManagerPresenter;

import range.Checks;

import core.App;

public abstract class FileViewModel extends BaseViewModel {

    public final AppEvents eventBus;
    public final SyncController fileManager;
    public final StorageLoader storageManager;
    public final AdLoaderBuilder adsManager;

    public abstract FileSource createFile(FileNode fileInitialData);

    public FileSource currentFile;

    /**
     * Never returns null: with no file set, it calls Checks.throwUninitialized, and if that
     * returns, throw null raises NullPointerException.
     */
    public final FileSource getCurrentFile() {
        final FileSource fileSource = this.currentFile;
        if (fileSource != null) {
            return fileSource;
        }
        Checks.throwUninitialized("file");
        throw null;
    }

    /**
     * Replaces currentFile on each call with a new source from createFile; a null fileScanner
     * takes the same throwing path as getCurrentFile.
     */
    public void initFile(FileManagerPresenter presenter) {
        final FileNode walkTopDown = presenter.fileScanner;
        if (walkTopDown != null) {
            final FileSource currentFile = this.createFile(walkTopDown);
            Checks.checkNotNull(currentFile, "<set-?>");
            this.currentFile = currentFile;
            return;
        }
        Checks.throwUninitialized("file");
        throw null;
    }

    public FileViewModel() {
        this(0);
    }

    public FileViewModel(int i) {
        super();
        Application application = FileAll.instance;
        this.eventBus = App.get().getServices();
        this.fileManager = App.get().getFileModule();
        this.storageManager = App.get().getAnalyticsModule();
        this.adsManager = (AdLoaderBuilder) App.get().storageModule.getValue();
    }
}
