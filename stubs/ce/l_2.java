// Stand-in for Play services' TaskExecutors.MAIN_THREAD-like executor (shrunk to ce.l_2): A runs a listener at once, on the
// calling thread.
package ce;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    A;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
