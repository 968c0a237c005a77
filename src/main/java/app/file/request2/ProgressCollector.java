/*
 * Progress callback whose behaviour is chosen by mode. The five-argument constructor takes mode 0
 * from OpenFileUseCase or 1 from ScanFolderUseCase. Both modes go through onProgress, which copies
 * each Counter's amount into the shared TimeSpan's seconds. The four-argument constructor fixes
 * mode 2, where invoke copies an incoming TimeSpan into the held one and posts a FindResponse.
 * Every mode posts only when a() on the shared w_2 returns true.
 */
package app.file.request2;

import app.timing.Counter;
import app.timing.TimeSpan;
import app.timing.TimeUnit2;
import app.usecase.Event;
import app.usecase.UseCaseRunner;
import androidx.emoji2.text.w_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import range.Checks;

public final class ProgressCollector extends Lambda implements Function1 {
    public final int mode;
    /**
     * For modes 0 and 1 this is the ObjectRef of the event to post; for mode 2 it is the
     * FindResponse itself.
     */
    public final Object fileRef;
    public final w_2 emojiWrapper;
    /**
     * For modes 0 and 1 this is the ObjectRef of the shared TimeSpan; for mode 2 it is the
     * TimeSpan itself.
     */
    public final Object progressHolder;
    public final UseCaseRunner publisher;

    public ProgressCollector(ObjectRef objectRef, w_2 w_2Var, UseCaseRunner useCaseRunner, ObjectRef objectRef2, int i) {
        super(1);
        this.mode = i;
        this.progressHolder = objectRef;
        this.emojiWrapper = w_2Var;
        this.publisher = useCaseRunner;
        this.fileRef = objectRef2;
    }

    public final void onProgress(Counter counter) {
        int i = this.mode;
        UseCaseRunner useCaseRunner = this.publisher;
        Object obj = this.fileRef;
        w_2 w_2Var = this.emojiWrapper;
        Object obj2 = this.progressHolder;
        // Elements are read on each call, so a TimeSpan or event swapped into an ObjectRef later
        // is the one used.
        switch (i) {
            case 0:
                Checks.checkParameterIsNotNull(counter, "it");
                ((TimeSpan) ((ObjectRef) obj2).element).seconds = counter.amount;
                // seconds is overwritten, not added to, so it holds the latest count reported.
                if (w_2Var.a()) {
                    useCaseRunner.postResponse((Event) ((ObjectRef) obj).element);
                    break;
                }
                break;
            default:
                Checks.checkParameterIsNotNull(counter, "it");
                ((TimeSpan) ((ObjectRef) obj2).element).seconds = counter.amount;
                if (w_2Var.a()) {
                    useCaseRunner.postResponse((Event) ((ObjectRef) obj).element);
                    break;
                }
                break;
        }
    }

    public ProgressCollector(TimeSpan timeSpan, FindResponse findResponse, w_2 w_2Var, UseCaseRunner useCaseRunner) {
        super(1);
        this.mode = 2;
        this.progressHolder = timeSpan;
        this.fileRef = findResponse;
        this.emojiWrapper = w_2Var;
        this.publisher = useCaseRunner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onProgress((Counter) obj);
                break;
            case 1:
                onProgress((Counter) obj);
                break;
            // Any mode other than 0 or 1 lands here, and the argument must then be a TimeSpan or
            // the cast throws.
            default:
                TimeSpan timeSpan = (TimeSpan) obj;
                Checks.checkParameterIsNotNull(timeSpan, "progress");
                TimeSpan timeSpan2 = (TimeSpan) this.progressHolder;
                timeSpan2.copyFrom(timeSpan);
                // The unit is forced to HOURS after copyFrom, whatever the incoming TimeSpan had.
                timeSpan2.unit = TimeUnit2.HOURS;
                FindResponse findResponse = (FindResponse) this.fileRef;
                findResponse.progress = timeSpan2;
                if (this.emojiWrapper.a()) {
                    this.publisher.postResponse(findResponse);
                    break;
                }
                break;
        }
        return unit;
    }
}
