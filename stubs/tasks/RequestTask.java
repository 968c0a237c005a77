// Stand-in for the Play review library's in-app review request (obfuscated in the served 2.0.1),
// run on the Play Store connection: it asks the Play Store's review service for a review flow. No
// such service answers here, so the request fails with the library's "no Play Store" error (-1).
package tasks;

import com.google.android.play.core.review.ReviewException;

import pending.TaskSource;
import playreview.ReviewService;

public final class RequestTask implements Runnable {
    public final ReviewService service;
    public final TaskSource source;
    public final TaskSource target;
    public final int kind;

    public RequestTask(ReviewService service, TaskSource source, TaskSource target, int kind) {
        this.service = service;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReviewService.LOGGER.warn("Play Store review service is not reachable");
        target.task.i(new ReviewException(-1));
    }
}
