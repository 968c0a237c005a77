// Stand-in for the transport runtime's backend registry (Datatransport BackendRegistry); Google Datatransport is not served, and the runtime only holds it.
package app.sender;

/**
 * Declares no methods, unlike Datatransport's BackendRegistry, which looks up backends by name.
 */
public interface Sender {
}
