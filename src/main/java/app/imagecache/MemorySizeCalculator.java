/*
 * Collects the inputs for memory sizing: the context, its ActivityManager, display metrics wrapped
 * in a FragmentHost, and a multiplier.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.host.FragmentHost;

public final class MemorySizeCalculator {

    public final FragmentHost screenMetrics;
    public final Context context;
    public final ActivityManager activityManager;
    public float multiplier;

    public static final int memoryScale;

    static {
        int n;

        // Below API 26 the scale is 4, otherwise it is 1. Each new calculator starts its
        // multiplier from this value.
        if (Build.VERSION.SDK_INT < 26)
            n = 4;
        else
            n = 1;
        memoryScale = n;

    }

    public MemorySizeCalculator(Context context) {
        this.multiplier = this.memoryScale;
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenMetrics = new FragmentHost(17, context.getResources().getDisplayMetrics());
        // On API 26 and above a low-RAM device gets multiplier 0, so 1 becomes 0.
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.activityManager.isLowRamDevice()) {
                this.multiplier = 0;
            }
        }
    }

}
