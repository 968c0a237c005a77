package filemanager;

import app.usecase.UseCaseCallback;

/** The folder listing's result callback (StorageListener kind 1), as the folder presenter names it. */
public interface ExtrasCallback extends UseCaseCallback {
}
