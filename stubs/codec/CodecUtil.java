// Stand-in for ExoPlayer's MediaCodecUtil as app.inputcontent.OnTapListener names it.
package codec;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.regex.Pattern;

import player.TrackFormat;

public final class CodecUtil {
    private CodecUtil() {
    }

    /** A codec profile string: an optional non-digit and the profile number. */
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    /** The other MIME type a decoder may be listed under for this format, or null. */
    public static String alternativeMimeType(TrackFormat format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format.format);
    }
}
