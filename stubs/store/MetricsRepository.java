// Stand-in for Firebase datatransport's ClientHealthMetricsStore interface as app.inputcontent.OnTapListener names it.
package store;

public interface MetricsRepository {
}
