// Stand-in for ExoPlayer's VideoFrameReleaseHelper as app.inputcontent.OnTapListener names it: the
// display's frame duration and the vsync offset, in nanoseconds (C.TIME_UNSET when unknown).
package video;

public final class Provider {
    /**
     * Never filled in here, unlike the real helper, which reads them from the display.
     */
    public long frameDurationNs = -9223372036854775807L;
    public long frameOffsetNs = -9223372036854775807L;
}
