/*
 * A seek map that turns a time into a single byte position through the mapper and
 * SeekInterpolator.interpolatePosition. It is always seekable and reports a fixed duration.
 */
package app.media2;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class TimeSeekMap implements SeekMap {
    public final TimeMapper positionMapper;
    public final long durationUs;
    public final long zeroPosition;
    public final long dataStart;
    public final long dataEnd;
    public final long firstFrameUs;
    public final long lastFrameUs;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The mapped time fills the lowTimeUs slot and the stored values fill the rest in order,
        // with zeroPosition always 0. The result is therefore dataEnd or lies within [dataEnd,
        // firstFrameUs-1]. Example: mapped 50, dataStart 100, dataEnd 1000, firstFrameUs 2000 and
        // lastFrameUs 0 give an offset of 500 and a result of 1475.
        long position = SeekInterpolator.interpolatePosition(
            this.positionMapper.positionForTime(timeUs), this.zeroPosition, this.dataStart,
            this.dataEnd, this.firstFrameUs, this.lastFrameUs
        );
        SeekPoint seekPoint = new SeekPoint(timeUs, position);
        // The same point serves as both start and end, so no bracketing pair is offered.
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public TimeSeekMap(final TimeMapper timePositionMap, final long duration, final long dataStart, final long dataEnd, final long firstFrameUs, final long lastFrameUs) {
        this.positionMapper = timePositionMap;
        this.durationUs = duration;
        this.zeroPosition = 0L;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.firstFrameUs = firstFrameUs;
        this.lastFrameUs = lastFrameUs;
    }
}
