package adapter;

/**
 * A change to a list shown by an adapter. Presenters build these from their list edits and the
 * adapters turn each kind into the matching notify call.
 */
public abstract class ContentEvent {
}
