// Stand-in for ExoPlayer's DecoderCounters as the copied analytics code (app.player3) names it.
package counters;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class Counters {
    public final int renderedCount;
    public final int droppedCount;

    public Counters(DecoderCounters counters) {
        this.renderedCount = counters.renderedOutputBufferCount;
        this.droppedCount = counters.droppedBufferCount;
    }
}
