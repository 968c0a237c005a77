// Stand-in for Firebase Analytics' engagement timer task (analytics.EngagementTask): when it fires,
// the tracker records the engagement so far.
package analytics;

import android.os.SystemClock;
import app.storage.UsageTracker;

public final class EngagementTask extends DelayedTask {
    public final UsageTracker tracker;
    public final AnalyticsService service;
    public final int kind;

    public EngagementTask(UsageTracker tracker, AnalyticsService service, int kind) {
        this.tracker = tracker;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.tracker.recordEngagement(SystemClock.elapsedRealtime(), false, false);
    }
}
