/*
 * Six distinct TaskState objects with no fields, so states are told apart by reference. running
 * and idle hold the same objects as STATE_RUNNING and STATE_IDLE.
 */
package app.ui.state;

public final class TaskState {

    public static final TaskState STATE_IDLE = new TaskState();
    public static final TaskState STATE_RUNNING = new TaskState();
    public static final TaskState STATE_PAUSED = new TaskState();
    public static final TaskState STATE_DONE = new TaskState();
    public static final TaskState STATE_FAILED = new TaskState();
    public static final TaskState STATE_CANCELLED = new TaskState();

    /** STATE_RUNNING and STATE_IDLE as the storage-access request reads them. */
    public static final TaskState running = STATE_RUNNING;
    public static final TaskState idle = STATE_IDLE;
}
