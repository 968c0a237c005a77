/*
 * Puts a Task into the pending state through imageloading.ImageLoader.track before its group waits
 * on it.
 */
package utils;

import tasks.Task;

/** Load-state steps of the task groups' own steps (the HOME content loader's restore batch). */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The step starts pending (LOADING), so its group waits until the step completes. */
    public static void initialize(Task task) {
        imageloading.ImageLoader.track(task);
    }
}
