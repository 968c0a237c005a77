// Stand-in for Firebase datatransport's event metadata row (a key and value of one event's extras).
package store;

public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
