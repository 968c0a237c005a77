// Stand-in for ExoPlayer's Timeline as the copied period tracker (app.player3.TrackSelectionHelper) names
// it: the real Timeline, with the lookups under the names that code calls.
package player;

import com.google.android.exoplayer2.Timeline;

public final class MediaTimeline {
    public final Timeline timeline;

    public MediaTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public boolean isEmpty() {
        return timeline.isEmpty();
    }

    /** The uid of the period at this index. */
    public Object getUid(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }

    /** Fills period with the period at this index and returns it. */
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period) {
        timeline.getPeriod(periodIndex, period.period);
        return period;
    }

    /** The index of the period with this uid, or -1 (C.INDEX_UNSET). */
    public int indexOf(Object periodUid) {
        return timeline.getIndexOfPeriod(periodUid);
    }
}
