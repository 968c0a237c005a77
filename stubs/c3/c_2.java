// Stand-in for WorkManager's TaskExecutor (shrunk to c3.c_2): the serial background executor (a runs a task) and its
// coroutine dispatcher (b).
package c3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class c_2 {
    private final Executor executor = Executors.newSingleThreadExecutor();
    public final CoroutineDispatcher b = ExecutorsKt.from(executor);

    public void a(Runnable task) {
        executor.execute(task);
    }
}
