/*
 * Decides whether two requests count as the same, for merging them in the dispatcher queue.
 */
package app.usecase;

public interface RequestMatcher {
    boolean matches(RequestMatcher other);
}
