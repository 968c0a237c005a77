/*
 * Callers report events as an integer code with a payload, or signal a reset through onReset.
 */
package callbacks;

/** Receives coded events with a payload (codes 6 to 8 carry a Throwable), and a reset. */
public interface EventSink {
    void onEvent(int code, Object payload);

    void onReset();
}
