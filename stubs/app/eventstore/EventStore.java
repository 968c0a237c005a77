// Stand-in for the transport runtime's event store (Datatransport EventStore); Google Datatransport is not served, and the runtime only holds it.
package app.eventstore;

/**
 * Declares no methods, unlike the Datatransport EventStore, which persists and loads events.
 */
public interface EventStore {
}
