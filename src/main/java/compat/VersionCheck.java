/*
 * Reads SDK_INT once into a constant and compares requested API levels against it; for example, on
 * level 33, isAtLeast(30) is true and isAtLeast(34) is false.
 */
package compat;

import android.os.Build;

/** The device's API level, read once, and the checks against it. */
public final class VersionCheck {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private VersionCheck() {
    }

    /** True when the device runs API level {@code api} or later. */
    public static boolean isAtLeast(int api) {
        return sdkInt >= api;
    }
}
