/*
 * Estimates a byte position by linear interpolation and then clamps it into a range. The
 * constructor stores its inputs and computes the estimate once.
 */
package app.media2;

import com.google.android.exoplayer2.util.Util;

public final class SeekInterpolator {
    public long estimatedBytes;
    public final long basePosition;
    public final long lowTimeUs;
    public long lowBytes;
    public final long targetTimeUs;
    public long targetBytes;
    public long highBytes;
    public long highTimeUs;

    /**
     * Returns highTimeUs as-is when targetBytes is at most highTimeUs+1 or highBytes is at most
     * lowBytes+1. Otherwise it scales lowTimeUs-lowBytes by
     * (targetBytes-highTimeUs)/(highBytes-lowBytes), subtracts targetTimeUs and a twentieth of
     * that offset, and clamps the result into [highTimeUs, targetBytes-1]. Example: inputs 500, 0,
     * 1000, 100, 1100, 10 give an offset of 500 and a result of 100+500-10-25=565.
     */
    public static long interpolatePosition(
            long lowTimeUs, long lowBytes, final long highBytes,
            long highTimeUs, final long targetBytes, final long targetTimeUs
    ) {
        if (highTimeUs + 1 >= targetBytes || lowBytes + 1 >= highBytes) {
            return highTimeUs;
        } else {
            final long offset = (long)(((float)(targetBytes - highTimeUs)/(highBytes - lowBytes))*(lowTimeUs - lowBytes));
            return Util.constrainValue(highTimeUs + offset - targetTimeUs - offset / 20, highTimeUs, targetBytes - 1);
        }
    }
    public SeekInterpolator(
        long basePosition, long lowTimeUs, long lowBytes,
        long highBytes, long highTimeUs, long targetBytes, long targetTimeUs
    ) {
         this.basePosition = basePosition;
         this.lowTimeUs = lowTimeUs;
         this.lowBytes = lowBytes;
         this.highBytes = highBytes;
         this.highTimeUs = highTimeUs;
         this.targetBytes = targetBytes;
         this.targetTimeUs = targetTimeUs;
         // Computed only here, so later changes to the mutable fields do not update it.
         estimatedBytes = interpolatePosition(
             lowTimeUs, lowBytes, highBytes, highTimeUs, targetBytes, targetTimeUs
         );
    }
}
