// Stand-in for ExoPlayer's MediaCodecInfo as app.inputcontent.OnTapListener names it: the real
// codec info, its MIME type and its format support.
package codec;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import player.TrackFormat;

public final class CodecInfo {
    public final MediaCodecInfo info;
    public final String mimeType;

    public CodecInfo(MediaCodecInfo info) {
        this.info = info;
        this.mimeType = info.mimeType;
    }

    /**
     * Whether the codec can decode the format; functionalOnly leaves out the performance checks
     * (size and frame rate). A failed capability query counts as unsupported.
     */
    public boolean isFormatSupported(TrackFormat format, boolean functionalOnly) {
        if (functionalOnly) {
            return info.isFormatFunctionallySupported(format.format);
        }
        try {
            return info.isFormatSupported(format.format);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return false;
        }
    }
}
