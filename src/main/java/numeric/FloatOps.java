/*
 * Stateless float helper for linear interpolation.
 */
package numeric;

/** Linear interpolation between two lookup-table values (PiecewiseInterpolator). */
public final class FloatOps {
    private FloatOps() {
    }

    /** Goes from base towards end by fraction of the span from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        // Example: interpolate(10, 2, 0.5f, 1) gives 1 + 0.5 * (10 - 2) = 5.
        return base + fraction * (end - start);
    }
}
