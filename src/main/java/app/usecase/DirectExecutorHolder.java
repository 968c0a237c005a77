/*
 * One shared ExecutorPool that ExecutorDispatcher treats as a placeholder for its own default
 * executor.
 */
package app.usecase;

import app.executors.ExecutorPool;

public final class DirectExecutorHolder {
    public static final ExecutorPool directExecutor = new ExecutorPool(2);
}
