// Stand-in for the obfuscated ExoPlayer player whose track selection parameters the player controls'
// copied click code reads and writes, under the names that code uses.
package player;

import tracks.TrackParams;
import tracks.TrackParamsBuilder;

public abstract class PlaybackEngine extends BasePlayback {

    public TrackParams getTrackParams() {
        return new TrackParams(new TrackParamsBuilder(getTrackSelectionParameters()));
    }

    public void setTrackParams(TrackParams parameters) {
        setTrackSelectionParameters(parameters);
    }
}
