// Stand-in for ExoPlayer's DeviceInfo as app.inputcontent.OnTapListener names it.
package player;

import com.google.android.exoplayer2.DeviceInfo;

public final class DeviceDetails {
    public final DeviceInfo info;

    public DeviceDetails(DeviceInfo info) {
        this.info = info;
    }
}
