// Stand-in for the transport runtime's clock (Datatransport Clock); Google Datatransport is not served, and the runtime only holds it.
package app.clock;

/**
 * Declares no methods, unlike the Datatransport Clock, which reports the time.
 */
public interface Clock {
}
