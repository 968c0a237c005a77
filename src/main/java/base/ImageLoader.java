/*
 * Abstract base for file requests whose static dispose hands a controller to
 * core.ImageLoader.reset.
 */
package base;

/**
 * Base of the file requests (copy, delete, rename, ...) that the request holders and task view
 * models carry.
 */
public abstract class ImageLoader {
    /** A finished task view model: count back to 0 and state back to IDLE. */
    public static void dispose(store.Controller controller) {
        core.ImageLoader.reset(controller);
    }
}
