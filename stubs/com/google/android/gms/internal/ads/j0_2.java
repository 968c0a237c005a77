// Stand-in for the ads SDK's FLAC stream info (obfuscated internal.ads.j0_2): sample rate and total
// samples, which give the duration.
package com.google.android.gms.internal.ads;

public class j0_2 {
    public int sampleRate;
    public long totalSamples;

    public final long durationUs() {
        return this.sampleRate <= 0 ? 0L : this.totalSamples * 1000000L / this.sampleRate;
    }
}
