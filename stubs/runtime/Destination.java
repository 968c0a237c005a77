// Stand-in for Firebase datatransport's TransportContext: the backend and priority a batch of events goes to.
package runtime;

public final class Destination {
    public final String backendName;
    public final int priority;

    public Destination(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
