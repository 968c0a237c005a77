/*
 * One shared instance holds counter; the private constructor stops any second sequence from being
 * made.
 */
package control;

/**
 * The sequence component holders take their ids from (pre-incremented, so the first id is 1).
 */
public final class IdSequence {
    public static final IdSequence shared = new IdSequence();

    public int counter;

    private IdSequence() {
    }
}
