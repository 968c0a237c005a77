/*
 * Turns a FileOptionsRequest into a LoadResult by having its options create a folder from its
 * source request.
 */
package app.file.request2;

import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;
import usecase.UseCase;

public final class LoadUseCase extends UseCase {
    @Override
    public final Event execute(RequestMatcher requestMatcher, UseCaseRunner useCaseRunner) {
        // Any other request type fails this cast with ClassCastException before either parameter
        // check runs.
        FileOptionsRequest fileOptionsRequest = (FileOptionsRequest) requestMatcher;
        Checks.checkParameter(fileOptionsRequest, "requestValue");
        Checks.checkParameter(useCaseRunner, "publishProgress");
        return new LoadResult(fileOptionsRequest, fileOptionsRequest.options.createFolder(fileOptionsRequest.source));
    }
}
