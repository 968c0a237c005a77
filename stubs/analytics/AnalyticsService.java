// Stand-in for Firebase Analytics' collection service (analytics.AnalyticsService): offline,
// collection is off.
package analytics;

public class AnalyticsService {
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }
}
