// Stand-in for ExoPlayer's obfuscated TrackSelectionParameters as the player controls' copied click
// code names it: the real TrackSelectionParameters, built from a TrackParamsBuilder.
package tracks;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public class TrackParams extends TrackSelectionParameters {
    public TrackParams(TrackParamsBuilder builder) {
        super(builder.setIgnoredTextSelectionFlags(builder.ignoredTextFlags));
    }
}
