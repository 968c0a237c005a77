// Stand-in for ExoPlayer's ExoMediaDrm.Provider as app.models.ModelBuilder names it.
package drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class MediaDrmProvider {
    public final ExoMediaDrm.Provider provider;

    public MediaDrmProvider(ExoMediaDrm.Provider provider) {
        this.provider = provider;
    }
}
