// Stand-in for ExoPlayer's CueGroup as app.inputcontent.OnTapListener names it.
package text;

import com.google.android.exoplayer2.text.CueGroup;

public final class TextGroup {
    public final CueGroup cues;

    public TextGroup(CueGroup cues) {
        this.cues = cues;
    }
}
