// Stand-in for ExoPlayer's Timeline.Period as the copied period tracker (app.player3.TrackSelectionHelper)
// names it.
package player;

import com.google.android.exoplayer2.Timeline;

public final class TimelinePeriod {
    public final Timeline.Period period = new Timeline.Period();

    /** The index of the next ad group after a position in the period (µs), or -1. */
    public int groupIndexAfter(long positionUs) {
        return period.getAdGroupIndexAfterPositionUs(positionUs);
    }

    /** Where the period starts in its window (µs). */
    public long getOffset() {
        return period.getPositionInWindowUs();
    }
}
