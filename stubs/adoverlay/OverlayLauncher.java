// Stand-in for the Google Mobile Ads SDK's overlay launcher: no ad activity is served, so a launch
// records the overlay and tells its callback nothing opened.
package adoverlay;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayLauncher {
    /** The last overlay asked for. */
    public static AdOverlayInfoParcel lastOverlay;

    /**
     * Opens nothing; context and newTask are ignored, info only stored.
     */
    public static void launch(Context context, AdOverlayInfoParcel info, boolean newTask) {
        lastOverlay = info;
        Log.w("Ads", "Ad overlay not shown (no ads SDK): " + info.adUnitId);
    }
}
