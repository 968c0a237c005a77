/*
 * One public flag, false on creation, that callers read and set directly.
 */
package internal;

/**
 * A task that runs at most once: TaskDispatcher's case 6 runs its payload only while
 * {@code started} is false, and sets it first.
 */
public final class LatchedTask {
    public boolean started;
}
