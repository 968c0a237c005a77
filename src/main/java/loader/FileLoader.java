/*
 * Holds the app's two executors, one that posts to the main thread and an ExecutorPool created on
 * first use, and exposes them under several alias fields. load() chains them: the task runs on the
 * pool, and its result is posted back through main to the callback.
 */
package loader;


import java.util.concurrent.Executor;

import app.executors.ExecutorPool;
import executor.MainThreadExecutor;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import range.Checks;

/**
 * The app's executors (MainExecutors extends it): the main thread, and a background pool started on
 * first use. Callers read the same two under several names, all kept here.
 */
public class FileLoader {
    /** Posts to the main thread. */
    public final Executor main;
    /** The background pool, built on first use. */
    public final Lazy<Executor> backgroundLazy;
    /** Runs on the background pool. */
    public final Executor background;

    public final Executor uiExecutor;
    public final Executor mainExecutor;
    public final Executor primaryExecutor;
    public final Executor notifier;
    public final Executor operator;
    public final Lazy<Executor> backgroundExecutor;
    public final Lazy<Executor> ioExecutor;
    public final Lazy<Executor> lazyExecutor;
    public final Lazy<Executor> secondaryExecutor;

    public FileLoader() {
        this.main = new MainThreadExecutor();
        // The pool is built only when backgroundLazy is first read, so an app that never runs
        // background work never creates it.
        this.backgroundLazy = Checks.lazy(() -> new ExecutorPool(4));
        // This wrapper reads the lazy on every execute, so the pool starts with the first
        // submitted command, not at construction.
        this.background = command -> backgroundLazy.getValue().execute(command);
        this.uiExecutor = main;
        this.mainExecutor = main;
        this.primaryExecutor = main;
        this.notifier = main;
        this.operator = background;
        this.backgroundExecutor = backgroundLazy;
        this.ioExecutor = backgroundLazy;
        this.lazyExecutor = backgroundLazy;
        this.secondaryExecutor = backgroundLazy;
    }

    /** Runs task on the background pool, then hands its result to callback on the main thread. */
    public static void load(FileLoader executors, Function1 callback, Function0 task) {
        executors.background.execute(() -> {
            // If task throws, the exception stays on the pool thread and callback is never called.
            Object result = task.invoke();
            executors.main.execute(() -> callback.invoke(result));
        });
    }
}
