// Stand-in for the transport runtime's work scheduler (Datatransport WorkScheduler); Google Datatransport is not served, and the runtime only holds it.
package app.storage;

/**
 * Declares no methods, unlike Datatransport's WorkScheduler, which schedules uploads.
 */
public interface Storage {
}
