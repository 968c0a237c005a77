/*
 * Immutable holder of two untyped values; readers cast first and second back to what they stored.
 */
package core;

/**
 * Two values kept together (the folder page pairs a shown item with the file task running on it).
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
