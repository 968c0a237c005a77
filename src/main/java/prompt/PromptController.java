/*
 * Opens Play's in-app review flow, or falls back to the app's store page.
 */
package prompt;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import views.ViewUtils;

/**
 * The review prompt: Play's in-app review flow, or the app's store page where the flow is not
 * available.
 */
public final class PromptController {
    public final Activity activity;

    public PromptController(Activity activity) {
        this.activity = activity;
    }

    /** Starts the review flow; storePageOnly skips it and opens the store page. */
    public void show(boolean storePageOnly) {
        if (storePageOnly) {
            ViewUtils.openAppPage(activity);
            return;
        }
        // A new ReviewManager is made on each call; nothing is cached between prompts.
        ReviewManager manager = ReviewManagerFactory.create(activity);
        // The listener runs later and asynchronously, and it keeps a reference to the activity
        // until then.
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                ReviewInfo info = request.getResult();
                manager.launchReviewFlow(activity, info);
            } else {
                // Any failure in requesting the flow ends on the store page, the same as
                // storePageOnly.
                ViewUtils.openAppPage(activity);
            }
        });
    }
}
