// Stand-in for WorkManager's AbstractFuture cancellation marker (shrunk to b3.a_2): the value a cancelled future holds.
package b3;

public final class a_2 {
    public final boolean interrupted;

    public a_2(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
