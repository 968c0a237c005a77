/*
 * Periodic step run by a DelayedPoster in OpenFileUseCase (mode 0) and ScanFolderUseCase (mode 1).
 * It moves the shown progress towards the counted total and reposts the shared event. Both modes
 * do the same work. Posting stops once the shared AtomicBoolean is set.
 */
package app.file.request2;

import app.timing.TimeSpan;
import app.usecase.Event;
import app.usecase.UseCaseRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgressPoller extends Lambda implements Function0 {
    public final int mode;
    public final AtomicBoolean cancelled;
    /**
     * The ObjectRef of the TimeSpan that is read and written; progressRef holds the ObjectRef of
     * the event to post.
     */
    public final ObjectRef fileRef;
    public final UseCaseRunner publisher;
    public final ObjectRef progressRef;

    public ProgressPoller(AtomicBoolean atomicBoolean, ObjectRef objectRef, UseCaseRunner useCaseRunner, ObjectRef objectRef2, int i) {
        super(0);
        this.mode = i;
        this.cancelled = atomicBoolean;
        this.fileRef = objectRef;
        this.publisher = useCaseRunner;
        this.progressRef = objectRef2;
    }

    public final void poll() {
        int i = this.mode;
        UseCaseRunner useCaseRunner = this.publisher;
        ObjectRef objectRef = this.progressRef;
        ObjectRef objectRef2 = this.fileRef;
        AtomicBoolean atomicBoolean = this.cancelled;
        switch (i) {
            case 0:
                if (!atomicBoolean.get()) {
                    TimeSpan timeSpan = (TimeSpan) objectRef2.element;
                    long j = timeSpan.minutes;
                    // move the shown value 1% of the remaining way towards the total
                    timeSpan.minutes = j + (long) ((timeSpan.seconds - j) * 0.01f);
                    // The event is posted even when minutes did not change.
                    useCaseRunner.postResponse((Event) objectRef.element);
                    break;
                }
                break;
            default:
                if (!atomicBoolean.get()) {
                    TimeSpan timeSpan2 = (TimeSpan) objectRef2.element;
                    long j2 = timeSpan2.minutes;
                    timeSpan2.minutes = j2 + (long) ((timeSpan2.seconds - j2) * 0.01f);
                    useCaseRunner.postResponse((Event) objectRef.element);
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                poll();
                break;
            default:
                poll();
                break;
        }
        return unit;
    }
}
