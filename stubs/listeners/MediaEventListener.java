// Stand-in for ExoPlayer's DrmSessionEventListener as the copied analytics code (app.player3) names it.
package listeners;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public interface MediaEventListener extends DrmSessionEventListener {
}
