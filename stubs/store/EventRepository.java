// Stand-in for Firebase datatransport's EventStore interface as app.inputcontent.OnTapListener names it.
package store;

public interface EventRepository {
}
