// Stand-in for the ads SDK's array search helper (obfuscated internal.ads.fv0).
package com.google.android.gms.internal.ads;

public final class fv0 {
    /** The device's API level. */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private fv0() {
    }

    /** Index of the last entry not above value (0 when none, if stayInBounds), in sorted values. */
    public static int m(long[] values, long value, boolean stayInBounds) {
        int low = 0;
        int high = values.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (values[mid] <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, found) : found;
    }
}
