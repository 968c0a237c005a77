package base;

/**
 * Base of the file requests (copy, delete, rename, ...) that the request holders and task view
 * models carry.
 */
public abstract class ImageLoader {
}
