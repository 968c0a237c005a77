// Stand-in for the transport runtime's scheduler interface (Datatransport TransportInternal); Google Datatransport is not served, and the runtime only holds it.
package app.transport;

/**
 * Declares no methods, unlike Datatransport's TransportInternal, which sends events.
 */
public interface EventScheduler {
}
