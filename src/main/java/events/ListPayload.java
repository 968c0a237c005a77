package events;

/**
 * Names the part of a row that changed, handed to the adapter as the change payload.
 */
public final class ListPayload {
    public final String part;

    public ListPayload(String part) {
        this.part = part;
    }
}
