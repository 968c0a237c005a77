// Stand-in for the ads SDK's FLAC seek map (obfuscated internal.ads.i0_2): built from the stream
// info and the first frame's offset; its duration is the stream's.
package com.google.android.gms.internal.ads;

public class i0_2 implements p0_2 {
    public final j0_2 info;
    public final long firstFrameOffset;
    public final int flags;

    public i0_2(j0_2 info, long firstFrameOffset, int flags) {
        this.info = info;
        this.firstFrameOffset = firstFrameOffset;
        this.flags = flags;
    }

    @Override
    public long getDurationUs() {
        return this.info.durationUs();
    }
}
