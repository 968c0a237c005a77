/*
 * Subclasses implement execute. It takes the request and the runner used to report progress, and
 * returns the final Event.
 */
package usecase;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;

/**
 * Base of every use case: runs one request on the operator thread and returns its response;
 * progress responses go through the runner's postResponse on the way.
 */
public abstract class UseCase {
    public abstract Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress);
}
