/*
 * Holds the two values that PlaybackStats.SessionKeys.keyOf takes, a timeline and a PeriodId, so
 * an event can be mapped to a playback session.
 */
package app.player3;

import com.google.android.exoplayer2.Timeline;

import source.PeriodId;

/**
 * When and where a player event happened (the copied form of ExoPlayer's AnalyticsListener.EventTime):
 * the timeline then current and the media period the event belongs to, null for player-wide events.
 */
public final class EventContext {
    public final Timeline timeline;
    public final PeriodId periodId;

    public EventContext(Timeline timeline, PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
