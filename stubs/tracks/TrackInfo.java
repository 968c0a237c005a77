// Stand-in for ExoPlayer's Tracks as app.inputcontent.OnTapListener names it.
package tracks;

import com.google.android.exoplayer2.Tracks;

public final class TrackInfo {
    public final Tracks tracks;

    public TrackInfo(Tracks tracks) {
        this.tracks = tracks;
    }
}
