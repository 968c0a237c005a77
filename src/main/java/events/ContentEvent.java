package events;

/**
 * A change to a list shown by an adapter.
 */
public interface ContentEvent {
}
