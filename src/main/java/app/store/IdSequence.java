/*
 * Singleton whose only state is one public int counter, starting at 0.
 */
package app.store;

/**
 * The process-wide sequence holders take their ids from (pre-incremented, so the first id is 1).
 */
public final class IdSequence {
    public static final IdSequence INSTANCE = new IdSequence();

    public int counter;

    private IdSequence() {
    }
}
