package app.cache;

import app.usecase.UseCaseCallback;

/** A cache load's result callback (CacheListener), as file2.FilePresenter names it. */
public interface LoadBlock extends UseCaseCallback {
}
