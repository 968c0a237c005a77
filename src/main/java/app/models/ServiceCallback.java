/*
 * Owners implement both hooks; the connection side decides when each one fires.
 */
package app.models;

/** What a service connection reports to its owner: connected, or lost. */
public interface ServiceCallback {
    void onConnected();

    void onDisconnected();
}
