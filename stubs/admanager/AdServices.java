// Stand-in for the Google Mobile Ads SDK's service registry: holds the overlay launcher.
package admanager;

import adoverlay.OverlayLauncher;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
