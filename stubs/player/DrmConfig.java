// Stand-in for ExoPlayer's MediaItem.DrmConfiguration as app.models.ModelBuilder reads it.
package player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DrmConfig {
    public final UUID schemeUuid;
    public final Uri licenseUri;
    public final Map<String, String> requestHeaders;
    public final boolean multiSession;
    public final boolean playClearContent;
    public final boolean forceDefaultLicenseUri;
    public final List<Integer> forcedSessionTrackTypes;
    public final byte[] keySetId;

    public DrmConfig(MediaItem.DrmConfiguration config) {
        this.schemeUuid = config.scheme;
        this.licenseUri = config.licenseUri;
        this.requestHeaders = config.licenseRequestHeaders;
        this.multiSession = config.multiSession;
        this.playClearContent = config.playClearContentWithoutKey;
        this.forceDefaultLicenseUri = config.forceDefaultLicenseUri;
        this.forcedSessionTrackTypes = config.forcedSessionTrackTypes;
        this.keySetId = config.getKeySetId();
    }
}
