/*
 * Runs FileOptions.copy for a ProcessRequest and posts the outcome once the copy returns.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.CopyRequest;
import media.result.CopyResult;
import app.progress.ProgressListener;
import usecase.UseCase;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import range.Checks;

public final class ProcessUseCase extends UseCase {

    @Override // usecase.UseCase
    public Event execute(RequestMatcher payload, UseCaseRunner responseHandler) {
        ProcessRequest processRequest = (ProcessRequest) payload;
        Checks.checkNotNullParameter(processRequest, "requestValue");
        Checks.checkNotNullParameter(responseHandler, "publishProgress");

        androidx.emoji2.text.w_2 progressObserver = new androidx.emoji2.text.w_2(0);
        // The response exists before the copy so the ProgressListener can be bound to it; the same
        // object is later filled with the result, posted and returned.
        ProcessResponse outcome = new ProcessResponse(processRequest);
        ProgressListener progressListener = new ProgressListener(outcome, progressObserver, responseHandler, 1);

        Context context = processRequest.context;
        CopyRequest copyRequest = processRequest.target;
        // The result is assigned only after copy returns, so any post of this response made during
        // the copy carries a null result.
        CopyResult processResult = processRequest.options.copy(context, copyRequest, progressListener);
        outcome.result = processResult;
        responseHandler.postResponse(outcome);

        return outcome;
    }
}
