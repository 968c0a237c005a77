// Stand-in for the Play review library's ReviewManager implementation (obfuscated in the served
// 2.0.1, where the copied request's names do not exist): the review service the copied request uses,
// and the launch of a granted review flow.
package playreview;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.s_2;

public final class ReviewClient {
    public final ReviewService service;

    public ReviewClient(Context context) {
        this.service = new ReviewService(context.getApplicationContext());
    }

    /**
     * Shows the review card the Play Store granted (result of the request); the card is the Play
     * Store's, so offline the flow completes at once without one.
     */
    public final s_2 launchReviewFlow(Activity activity, Object reviewInfo) {
        // Always completes at once, ignoring activity and reviewInfo, while the library opens the
        // review screen first.
        ReviewService.LOGGER.log("launchReviewFlow (%s)", service.packageName);
        s_2 task = new s_2(0);
        task.h(null);
        return task;
    }
}
