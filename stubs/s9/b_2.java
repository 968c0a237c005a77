// Stand-in for Glide's GlideExecutor.DefaultThreadFactory (shrunk to s9.b_2): whether its threads may
// not touch the network (d) and what an uncaught throwable is handed to (c).
package s9;

public final class b_2 {
    /** GlideExecutor.UncaughtThrowableStrategy: k handles the throwable. */
    public interface Strategy {
        void k(Throwable throwable);
    }

    public final boolean d;
    public final Strategy c;

    public b_2(boolean preventNetworkOperations, Strategy strategy) {
        this.d = preventNetworkOperations;
        this.c = strategy;
    }
}
