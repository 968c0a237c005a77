/*
 * Copies a file through FileOptions.copy, reporting progress when ViewFinder.needsProgress says
 * so. Progress lives in a TimeSpan inside an ObjectRef shared with ProgressCollector and
 * ProgressPoller. seconds holds the item total from countItems, and minutes holds the shown value
 * the poller moves towards it. The unit tags each posted stage: MINUTES before counting, HOURS
 * while counting and copying, DAYS on the final event.
 */
package app.file.request2;

import app.file.request.SimpleFileRequest;
import media.result.SimpleFileResult;
import app.timing.Counter;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.RequestMatcher;
import app.usecase.UseCaseRunner;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.concurrent.atomic.AtomicBoolean;
import range.Checks;
import util.task.DelayedPoster;
import usecase.UseCase;
import app.fileops.ViewFinder;
import androidx.emoji2.text.w_2;

public final class OpenFileUseCase extends UseCase {
    @Override
    public final Event execute(RequestMatcher requestValue, UseCaseRunner publishProgress) {
        Checks.checkParameterIsNotNull(requestValue, "requestValue");
        Checks.checkParameterIsNotNull(publishProgress, "publishProgress");
        FileOpenRequest fileOpenRequest = (FileOpenRequest) requestValue;
        SimpleFileRequest fileFactory = fileOpenRequest.fileFactory;
        boolean showProgress = ViewFinder.needsProgress(fileFactory.file, fileFactory.destination);
        ObjectRef objectRef = new ObjectRef();
        objectRef.element = new TimeSpan();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        DelayedPoster delayedPoster = null;
        if (showProgress) {
            w_2 w_2Var = new w_2(0);
            ObjectRef objectRef2 = new ObjectRef();
            objectRef2.element = new FileProgressResult(fileOpenRequest, new SimpleFileResult(fileFactory, null, 6), (TimeSpan) objectRef.element);
            ((TimeSpan) objectRef.element).unit = TimeUnit2.MINUTES;
            publishProgress.postResponse((Event) objectRef2.element);
            // A fresh TimeSpan keeps later writes off the event already posted. Collector and
            // poller read objectRef.element on each call, so they update this one.
            objectRef.element = new TimeSpan();
            ((TimeSpan) objectRef.element).unit = TimeUnit2.HOURS;
            objectRef2.element = new FileProgressResult(fileOpenRequest, new SimpleFileResult(fileFactory, null, 6), (TimeSpan) objectRef.element);
            Counter counter = ViewFinder.countItems(fileFactory.file, new ProgressCollector(objectRef, w_2Var, publishProgress, objectRef2, 0));
            ((TimeSpan) objectRef.element).seconds = counter.amount;
            delayedPoster = new DelayedPoster(new ProgressPoller(atomicBoolean, objectRef, publishProgress, objectRef2, 0));
            delayedPoster.post();
        }
        SimpleFileResult entry = fileOpenRequest.fileOptions.copy(fileOpenRequest.context, fileFactory);
        TimeSpan timeSpan = new TimeSpan();
        timeSpan.copyFrom((TimeSpan) objectRef.element);
        // minutes is set to the total so the final event reads as complete. Without progress, both
        // are the defaults of a new TimeSpan.
        timeSpan.minutes = timeSpan.seconds;
        timeSpan.unit = TimeUnit2.DAYS;
        FileProgressResult fileProgressResult = new FileProgressResult(fileOpenRequest, entry, timeSpan);
        if (showProgress) {
            if (delayedPoster != null) {
                delayedPoster.restart();
            }
            // From here ProgressPoller.poll posts nothing, so polls that run later cannot post
            // after the final event. It is set after restart and before the final post.
            atomicBoolean.set(true);
            publishProgress.postResponse(fileProgressResult);
        }
        return fileProgressResult;
    }
}
