/*
 * Builds ExoPlayer adaptive track selections. They measure bandwidth with the process-wide default
 * bandwidth meter and take the library's default for every tuning value except the quality
 * increase and decrease durations, which callers pass. checkpointsFor supplies the checkpoints
 * argument: one empty list per track definition.
 */
package trackselect;

import com.dravavel.fileall.FileAll;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ExoPlayer's adaptive selection as a shrunk build makes it: AdaptiveTrackSelection with the
 * default factory's limits (ExoPlayer keeps that constructor protected), measured by the app's
 * bandwidth meter.
 */
public final class AdaptiveSelection extends AdaptiveTrackSelection {
    public AdaptiveSelection(TrackGroup group, int[] tracks, int type, int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, List<AdaptationCheckpoint> checkpoints) {
        // getSingletonInstance returns one meter shared by the whole app, so every selection reads
        // the same bandwidth estimate. Clock.DEFAULT ties timing to the system clock.
        super(group, tracks, type, DefaultBandwidthMeter.getSingletonInstance(FileAll.instance),
                minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                DEFAULT_MAX_WIDTH_TO_DISCARD, DEFAULT_MAX_HEIGHT_TO_DISCARD, DEFAULT_BANDWIDTH_FRACTION,
                DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, checkpoints, Clock.DEFAULT);
    }

    /**
     * The bandwidth checkpoints of each definition. ExoPlayer shares bandwidth between several
     * adaptive renderers through them (its own list is private); here each selection gets an
     * empty list, so each adapts to the whole measured bandwidth, as a single adaptive one does.
     */
    public static List<List<AdaptationCheckpoint>> checkpointsFor(ExoTrackSelection.Definition[] definitions) {
        // An empty definitions array gives an empty list.
        List<List<AdaptationCheckpoint>> checkpoints = new ArrayList<>(definitions.length);
        for (int i = 0; i < definitions.length; i++) {
            // Index i of the result lines up with definitions[i]. Example: three definitions give
            // three empty lists in the same order.
            checkpoints.add(Collections.emptyList());
        }
        return checkpoints;
    }
}
