// Stand-in for ExoPlayer's FrameworkMediaDrm.DEFAULT_PROVIDER as app.models.ModelBuilder reads it.
package drm;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmFactory {
    private DrmFactory() {
    }

    public static final MediaDrmProvider DEFAULT_PROVIDER = new MediaDrmProvider(FrameworkMediaDrm.DEFAULT_PROVIDER);
}
