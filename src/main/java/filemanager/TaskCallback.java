package filemanager;

import app.usecase.UseCaseCallback;

/** The root size scan's result callback (CacheListener), as the folder presenter names it. */
public interface TaskCallback extends UseCaseCallback {
}
