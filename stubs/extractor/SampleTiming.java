// Stand-in for ExoPlayer's WAV stream timing as app.inputcontent.OnTapListener reads it: the sample
// rate and how many samples the stream holds.
package extractor;

public final class SampleTiming {
    public final long sampleRate;
    public final long sampleCount;

    public SampleTiming(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
