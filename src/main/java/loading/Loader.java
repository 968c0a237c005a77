/*
 * A single-method contract for anything that can be asked to load before it is used.
 */
package loading;

/**
 * Something that loads on demand: TaskDispatcher's cases 5 and 7 make sure it has loaded before
 * (case 5) or after (case 7) they move a storage state on.
 */
public interface Loader {
    void ensureLoaded();
}
