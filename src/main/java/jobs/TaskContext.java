package jobs;

import app.usecase.RequestMatcher;

/** The request of a pending cache entry, as file2.FilePresenter names it (loaders.FileLoadContext). */
public interface TaskContext extends RequestMatcher {
}
