// Stand-in for ExoPlayer's LoadEventInfo as the copied analytics code (app.player3) names it.
package source;

import com.google.android.exoplayer2.source.LoadEventInfo;

public final class LoadRequest {
    public final LoadEventInfo info;

    public LoadRequest(LoadEventInfo info) {
        this.info = info;
    }
}
