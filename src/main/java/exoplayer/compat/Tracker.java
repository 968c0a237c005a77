/*
 * A single-method sink for the x and y of each fling point.
 */
package exoplayer.compat;

/** Takes the points of a fling, as the helper's fling correction feeds them. */
public interface Tracker {
    void addPoint(float x, float y);
}
