/*
 * Maps animation progress onto a piecewise-linear curve through control values spaced evenly over
 * 0..1. Inputs at or beyond the ends return exactly 0 or 1, whatever the first and last values
 * are.
 */
package anim;

import android.view.animation.Interpolator;

import numeric.FloatOps;

/**
 * 实现分段线性插值的自定义Interpolator
 */
public abstract class PiecewiseInterpolator implements Interpolator {

    public final float[] values; // 每个控制点的值
    public final float step; // 相邻控制点之间的进度间隔

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values, so that there is one segment. For example, five values give
        // step 0.25.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // 考虑边界
        if (input >= 1.0f) {
            return 1.0f;
        }
        // 考虑边界
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With five values, input 0.6 gives index 2 and factor (0.6 - 0.5) / 0.25 = 0.4. The min
        // keeps index + 1 within the array.
        int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
        // 步长
        float stepSize = step;
        // 区间最小值
        float base = values[index];
        // 区间最大值
        float compensation = values[index + 1];
        float factor = (input - index * stepSize) / stepSize;
        return FloatOps.interpolate(compensation, base, factor, base);
    }
}
