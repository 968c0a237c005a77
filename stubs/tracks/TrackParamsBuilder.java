// Stand-in for ExoPlayer's obfuscated TrackSelectionParameters.Builder as the player controls' copied
// click code names it: the real builder, started from the current parameters, with the ignored text
// selection flags as a field (applied when TrackParams is built) and the override/enable calls under
// the names the copied code uses.
package tracks;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public class TrackParamsBuilder extends TrackSelectionParameters.Builder {
    public int ignoredTextFlags;

    public TrackParamsBuilder(TrackSelectionParameters parameters) {
        super(parameters);
        this.ignoredTextFlags = parameters.ignoredTextSelectionFlags;
    }

    /** Drops every override for tracks of this type. */
    public TrackParamsBuilder clearOverrides(int trackType) {
        clearOverridesOfType(trackType);
        return this;
    }

    /** Turns tracks of this type back on. */
    public TrackParamsBuilder enableTrackType(int trackType) {
        setTrackTypeDisabled(trackType, false);
        return this;
    }
}
