/*
 * Performs a rename in one step: the request's RenameRequest goes to its FileOptions.resolve, and
 * the result is returned in a ResolveResponse without posting any progress.
 */
package app.file.request2;

import media.result.RenameResult;
import usecase.UseCase;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

public final class ResolveUseCase extends UseCase {

    @Override // usecase.UseCase
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        ResolveRequest resolveRequest = (ResolveRequest) payload;
        Checks.checkNotNullParameter(resolveRequest, "requestValue");
        Checks.checkNotNullParameter(responseHandler, "publishProgress");
        // Whatever resolve returns, null included, is wrapped as is.
        RenameResult resolveResult = resolveRequest.options.resolve(resolveRequest.target);
        return new ResolveResponse(resolveRequest, resolveResult);
    }
}
