/*
 * Called with a TimeSpan on each progress report. It copies the span into one reused TimeSpan,
 * sets its unit and stores it on the response, then posts the response only when throttle.a()
 * returns true.
 */
package app.progress;

import androidx.emoji2.text.w_2;

import app.file.request2.ProcessResponse;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.UseCaseRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copy progress into a ProcessResponse: each byte count is kept on the response (unit HOURS, in
 * progress) and the response is posted when the throttle lets it through.
 */
public final class ProgressListener extends Lambda implements Function1 {
    public final ProcessResponse response;
    public final w_2 throttle;
    public final UseCaseRunner publisher;
    public final TimeSpan progress = new TimeSpan();
    /** Which operation reports; 1 is a copy. */
    public final int kind;

    public ProgressListener(ProcessResponse response, w_2 throttle, UseCaseRunner publisher, int kind) {
        // super(1) gives the lambda an arity of one, matching Function1.
        super(1);
        this.kind = kind;
        this.response = response;
        this.throttle = throttle;
        this.publisher = publisher;
    }

    @Override
    public final Object invoke(Object obj) {
        // The same progress object is reused on every call, so the response always refers to it
        // and sees the latest values.
        progress.copyFrom((TimeSpan) obj);
        progress.unit = TimeUnit2.HOURS;
        response.progress = progress;
        if (throttle.a()) {
            publisher.postResponse(response);
        }
        return Unit.INSTANCE;
    }
}
