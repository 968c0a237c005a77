// Stand-in for Room's MultiInstanceInvalidationClient (shrunk to y1.p_2) as the copied service connection
// android.support.v4.media.m_2 (case 1) uses it: the service (f), the executor (c) and the tasks run
// when the service is bound (i) and lost (j).
package y1;

import java.util.concurrent.Executor;

public final class p_2 {
    public i_2 f;
    public final Executor c;
    public final Runnable i;
    public final Runnable j;

    public p_2(Executor executor, Runnable setUpTask, Runnable removeObserverTask) {
        this.c = executor;
        this.i = setUpTask;
        this.j = removeObserverTask;
    }
}
