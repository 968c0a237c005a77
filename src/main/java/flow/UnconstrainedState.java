/*
 * The private constructor leaves UNCONSTRAINED as the only instance, so an identity comparison
 * tells this case apart.
 */
package flow;

/** Work may run (WorkManager 2.8's ConstraintsMet). */
public final class UnconstrainedState extends ConstraintState {
    public static final UnconstrainedState UNCONSTRAINED = new UnconstrainedState();

    private UnconstrainedState() {
    }
}
