package tasks;

import store.Controller;

/** One load a TaskGroup waits for: its primary data holds its LoadState. */
public interface Task extends Controller {
}
