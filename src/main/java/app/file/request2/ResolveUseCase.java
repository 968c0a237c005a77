package app.file.request2;

import app.file.result.ResolveResult;
import app.tasks.FileUtils;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

/**
 * Runs a rename synchronously through the file options and reports no progress.
 */
public final class ResolveUseCase extends FileUtils {

    @Override // app.tasks.FileUtils
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        // A payload of another type fails this cast with ClassCastException before any check runs.
        ResolveRequest resolveRequest = (ResolveRequest) payload;
        Checks.checkNotNullParameter(resolveRequest, "requestValue");
        Checks.checkNotNullParameter(responseHandler, "publishProgress");
        ResolveResult resolveResult = resolveRequest.options.resolve(resolveRequest.target);
        return new ResolveResponse(resolveRequest, resolveResult);
    }
}
