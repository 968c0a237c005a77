// Stand-in for ExoPlayer's Format as app.inputcontent.OnTapListener names it: the real format and
// its sample MIME type.
package player;

import com.google.android.exoplayer2.Format;

public final class TrackFormat {
    public final Format format;
    public final String sampleMimeType;

    public TrackFormat(Format format) {
        this.format = format;
        this.sampleMimeType = format.sampleMimeType;
    }
}
