/*
 * Single-method mapping from any source object to an untyped file object.
 */
package resolve;

/**
 * Turns a row or other source object into the file it stands for.
 */
public interface FileResolver {
    Object resolve(Object source);
}
