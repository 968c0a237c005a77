// Stand-in for ExoPlayer's VideoSize as app.inputcontent.OnTapListener names it.
package video;

import com.google.android.exoplayer2.video.VideoSize;

public final class VideoDimensions {
    public final VideoSize size;

    public VideoDimensions(VideoSize size) {
        this.size = size;
    }
}
