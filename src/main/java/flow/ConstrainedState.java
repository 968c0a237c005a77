/*
 * The held-back case of ConstraintState; reason is fixed at construction and never changed.
 */
package flow;

/** Work is held back; reason is the controller's stop reason (WorkManager 2.8's ConstraintsNotMet). */
public final class ConstrainedState extends ConstraintState {
    public final int reason;

    public ConstrainedState(int reason) {
        this.reason = reason;
    }
}
