// Stand-in for the Google Mobile Ads SDK's overlay options (audio and layout flags of an ad overlay).
package admanager;

public class OverlayOptions {
    public final boolean audioEnabled;
    public final boolean immersive;
    public final boolean muted;
    public final float volume;
    public final boolean overlayFlag;
    public final boolean customCloseBlocked;
    public final boolean extra;

    public OverlayOptions(boolean audioEnabled, boolean immersive, boolean muted, float volume, boolean overlayFlag,
            boolean customCloseBlocked, boolean extra) {
        this.audioEnabled = audioEnabled;
        this.immersive = immersive;
        this.muted = muted;
        this.volume = volume;
        this.overlayFlag = overlayFlag;
        this.customCloseBlocked = customCloseBlocked;
        this.extra = extra;
    }
}
