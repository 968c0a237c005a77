// Stand-in for Firebase datatransport's ClientHealthMetrics: dropped-event counts per log source and reason.
package metrics;

import java.util.Map;

public final class HealthMetrics {
    public static final int DEFAULT_VALUE = 0;

    public final Map<String, Map<Integer, Long>> droppedEvents;

    public HealthMetrics(Map<String, Map<Integer, Long>> droppedEvents) {
        this.droppedEvents = droppedEvents;
    }
}
