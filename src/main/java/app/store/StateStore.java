package app.store;

/**
 * The per-holder store slot a CounterViewModel is created with; its callers read no members.
 */
public final class StateStore {
}
