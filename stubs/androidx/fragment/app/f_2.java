// Stand-in for androidx.fragment.app.f_2, a lambda holder that the app's shrunk build merged into
// the fragment library; only kind 2 is called: NavigationController's listener of the in-app
// review request, with the app's components and the activity.
package androidx.fragment.app;

import android.app.Activity;

import androidx.emoji2.text.s_2;

import app.core.init.AppComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import playreview.ReviewClient;
import playreview.ReviewService;

/** Kind 2: a granted review request launches the review flow on the activity; a failed one is logged. */
public final class f_2 implements Function1 {
    public final AppComponents components;
    public final int kind;
    public final Activity activity;

    public f_2(AppComponents components, int kind, Activity activity) {
        this.components = components;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        s_2 task = (s_2) obj;
        if (task.isSuccessful()) {
            ((ReviewClient) components.firstLazy.getValue()).launchReviewFlow(activity, task.getResult());
        } else {
            ReviewService.LOGGER.warn("review flow not available: %s", task.getException());
        }
        return Unit.INSTANCE;
    }
}
