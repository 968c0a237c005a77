/*
 * Accumulates playback statistics in public fields that the event code writes directly. amounts
 * and counts are keyed by the session string that SessionKeys.keyOf returns, so periods of one
 * session share one entry.
 */
package app.player3;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;

import java.util.HashMap;

import source.PeriodId;

/**
 * The listener the copied playback-stats events record into (ExoPlayer's PlaybackStatsListener):
 * per-session load amounts and counts, the last state, load type, rendered/dropped frames and error.
 */
public final class PlaybackStats implements EventTarget {
    public final SessionKeys keys = new SessionKeys();
    public final HashMap<String, Long> amounts = new HashMap<>();
    public final HashMap<String, Long> counts = new HashMap<>();
    public boolean stateOneSeen;
    public int state;
    public int loadType;
    public int renderedTotal;
    public int droppedTotal;
    public PlaybackException error;

    /** Names the playback session a media period belongs to. */
    public static final class SessionKeys {
        private final DefaultPlaybackSessionManager manager = new DefaultPlaybackSessionManager();

        public String keyOf(Timeline timeline, PeriodId periodId) {
            // Passes the wrapped period id to the library's session manager. One manager instance
            // is kept per SessionKeys, so session names stay consistent across calls.
            return manager.getSessionForMediaPeriodId(timeline, periodId.id);
        }
    }
}
