/*
 * Immutable ViewState holding one readiness flag, fixed when it is built.
 */
package state;

/** The panel takes a tap only when ready (OnTapListener's panel branch reads isReady). */
public final class ReadyState implements ViewState {
    public final boolean ready;

    public ReadyState(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
