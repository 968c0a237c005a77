/*
 * Contract for deciding whether a candidate is accepted and ranking a value by an integer
 * priority.
 */
package app.fonts;

public interface ItemFilter {
    boolean accepts(Object candidate);

    int priorityOf(Object value);
}
