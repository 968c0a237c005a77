package flow;

/**
 * What a constraint controller reports for its tracker's value (WorkManager 2.8's ConstraintsState,
 * which the served 2.7.1 lacks): work may run (UnconstrainedState) or is held back (ConstrainedState).
 */
public abstract class ConstraintState {
}
