// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (shrunk to b0.f_2): the
// activity being recreated (A; its stop is not reported twice), registered while the recreation runs.
package b0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class f_2 implements Application.ActivityLifecycleCallbacks {
    public Object A;
    public final Activity activity;
    public boolean stopQueued;

    public f_2(Activity activity) {
        this.A = activity;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (A == activity) {
            A = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.activity == activity) {
            stopQueued = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Does nothing here, unlike the androidx callbacks, which clear the tracked activity and mark
     * it destroyed when it is the one being recreated.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
