// Stand-in for Crashlytics' background-worker task wrapper (obfuscated tasks.FileUtils): kind 7
// runs the wrapped task on the queue it was submitted to.
package tasks;

import app.files2.TaskQueue;

public final class FileUtils implements Runnable {
    public final TaskQueue queue;
    public final Runnable task;
    public final int kind;

    public FileUtils(TaskQueue queue, Runnable task, int kind) {
        this.queue = queue;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
